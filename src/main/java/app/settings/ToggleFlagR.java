/*
 * Coroutine body that flips the boolean FLAG_R entry in a preferences edit. A missing entry counts
 * as false, so the first toggle writes true. create binds a fresh copy to the preferences, invoke
 * runs it at once, and nothing suspends.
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

public final class ToggleFlagR extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public ToggleFlagR(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy always has arity 2, for the preferences and the continuation, and keeps the
        // preferences it is handed.
        ToggleFlagR copy = new ToggleFlagR(2, completion);
        copy.preferences = value;
        return (Continuation) copy;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((ToggleFlagR) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if a failed result is passed in. invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key baseKey = PreferenceKeys.BASE;
        Preferences.Key flagRKey = PreferenceKeys.FLAG_R;
        Boolean bool = (Boolean) mutablePreferences.get(flagRKey);
        // A missing entry gives !false = true. Otherwise the stored value is inverted, so true
        // becomes false and false becomes true.
        mutablePreferences.set(flagRKey, Boolean.valueOf(!(bool != null ? bool.booleanValue() : false)));
        return Unit.INSTANCE;
    }
}
