/*
 * A coroutine body that, on its first run, uses reflection to overwrite Material3 SliderKt's
 * private static TrackHeight field with 32. It then records in a shared Boolean MutableState that
 * this was done. invoke builds a fresh copy through create with the same state and runs
 * invokeSuspend on it once. Later runs see true and skip the write, so each state object leads to
 * at most one attempt.
 */
package app.shaders;

import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.MutableState;

import java.lang.reflect.Field;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SliderTrackHeightEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState state;
    public SliderTrackHeightEffect(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SliderTrackHeightEffect(state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SliderTrackHeightEffect effect = (SliderTrackHeightEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if this run was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        MutableState mutableState = state;
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            // Replaces the slider's private TrackHeight once through reflection
            try {
                Field declaredField = SliderKt.class.getDeclaredField("TrackHeight");
                boolean isAccessible = declaredField.isAccessible();
                declaredField.setAccessible(true);
                // For a static field the object argument of Field.set is ignored, so only the
                // boxed Float value matters here.
                declaredField.set(declaredField, new Float(32.0F));
                // Restores the earlier accessibility flag so the Field object is left as it was
                // found.
                declaredField.setAccessible(isAccessible);
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
            // Runs whether or not the reflection succeeded, since the catch does not rethrow, so a
            // failed attempt is not repeated on later runs.
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
