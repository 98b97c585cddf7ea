/*
 * Coroutine body that writes a fixed integer into a preferences edit and replaces any earlier
 * value. The value is captured at construction and carried into each copy that create binds to a
 * preferences object. The write happens without suspending.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.datastore.PreferenceKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetIntKey extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final int value;

    public SetIntKey(int value, Continuation continuation) {
        // Arity is always 2, for the preferences and the continuation.
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetIntKey copy = new SetIntKey(this.value, completion);
        copy.preferences = value;
        return (Continuation) copy;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((SetIntKey) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result. invoke passes Unit, so execution continues.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key baseKey = PreferenceKeys.BASE;
        Preferences.Key intKey = PreferenceKeys.INT_KEY;
        int i = this.value;
        // This is a plain overwrite: with value 7, the key holds 7 afterwards whether it was
        // absent before or held 3.
        mutablePreferences.set(intKey, Integer.valueOf(i));
        return Unit.INSTANCE;
    }
}
