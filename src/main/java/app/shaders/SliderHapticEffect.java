/*
 * A coroutine body that plays a text-handle-move haptic and counts its own runs in a shared
 * MutableState. Each call to invoke builds a fresh copy through create, with the same feedback and
 * counter, and runs invokeSuspend on it once. Each run plays the haptic only when the count is
 * already above 1, then increments the count. Starting from 0, the first two runs stay silent and
 * the third and later runs vibrate.
 */
package app.shaders;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import app.ads.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SliderHapticEffect extends SuspendLambda implements Function2 {
    public final HapticFeedback hapticFeedback;

    /**
     * Shared by every copy that create makes, so the count carries over from one launch to the
     * next; it must hold a Number.
     */
    public final MutableState counter;

    public SliderHapticEffect(HapticFeedback hapticFeedback, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.hapticFeedback = hapticFeedback;
        this.counter = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SliderHapticEffect(hapticFeedback, counter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SliderHapticEffect effect = (SliderHapticEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.requireNoFailure(result);
        MutableState mutableState = counter;
        if (((Number) mutableState.getValue()).intValue() > 1) {
            hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
        }
        // The increment comes after the check, so the haptic decision uses the count from before
        // this run: a stored 1 gives no haptic and becomes 2.
        mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
