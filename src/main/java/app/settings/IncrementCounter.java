/*
 * Coroutine body that increments an integer counter in a preferences edit and counts a missing
 * entry as zero. create binds a fresh copy to the given preferences, and invoke runs that copy at
 * once. The body never suspends, so it returns Unit directly.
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

public final class IncrementCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public IncrementCounter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity is fixed at 2, for the preferences and the continuation, whatever arity this
        // instance was built with.
        IncrementCounter copy = new IncrementCounter(2, completion);
        copy.preferences = value;
        return (Continuation) copy;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((IncrementCounter) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result. invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key baseKey = PreferenceKeys.BASE;
        Preferences.Key counterKey = PreferenceKeys.COUNTER;
        Integer num = (Integer) mutablePreferences.get(counterKey);
        // A missing entry becomes 0 + 1 = 1, and 4 becomes 5. Integer.MAX_VALUE wraps to
        // Integer.MIN_VALUE.
        mutablePreferences.set(counterKey, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
        return Unit.INSTANCE;
    }
}
