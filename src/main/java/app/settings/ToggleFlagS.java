/*
 * Coroutine body that flips the boolean FLAG_S entry in a preferences edit. A missing entry counts
 * as true, so the first toggle stores false. create binds a fresh copy to the preferences, invoke
 * runs it immediately, and the body never suspends.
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

public final class ToggleFlagS extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public ToggleFlagS(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy always has arity 2, for the preferences and the continuation, and holds the
        // preferences it is given.
        ToggleFlagS copy = new ToggleFlagS(2, completion);
        copy.preferences = value;
        return (Continuation) copy;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((ToggleFlagS) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result. invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key baseKey = PreferenceKeys.BASE;
        Preferences.Key flagSKey = PreferenceKeys.FLAG_S;
        Boolean bool = (Boolean) mutablePreferences.get(flagSKey);
        // A missing entry gives !true = false. A stored false becomes true, and a stored true
        // becomes false.
        mutablePreferences.set(flagSKey, Boolean.valueOf(!(bool != null ? bool.booleanValue() : true)));
        return Unit.INSTANCE;
    }
}
