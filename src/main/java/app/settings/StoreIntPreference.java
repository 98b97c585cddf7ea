/*
 * Copies the current count of a shared CounterHolder into a MutablePreferences when the suspend
 * lambda runs. invoke clones the lambda through create, binding the preferences, and invokeSuspend
 * reads the holder and writes one Integer without suspending. Only the holder reference is
 * captured, so the count written is the one present when invokeSuspend runs, not when the lambda
 * was built.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.model.CounterHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.datastore.PreferenceKeys;

/**
 * Writes the holder's current count into the given MutablePreferences under the COUNTER_MODE
 * key.
 */
public final class StoreIntPreference extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * Shared rather than copied: create hands the same holder to every copy, so each copy sees
     * later changes to count.
     */
    public final CounterHolder counterHolder;

    public StoreIntPreference(CounterHolder counterHolder, Continuation continuation) {
        super(2, continuation);
        this.counterHolder = counterHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreIntPreference copy = new StoreIntPreference(this.counterHolder, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StoreIntPreference copy = (StoreIntPreference) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.stringValue;
        Preferences.Key key2 = PreferenceKeys.COUNTER_MODE;
        // Read at run time: if count changes to 7 after construction but before invoke, 7 is what
        // gets stored.
        int i2 = this.counterHolder.count;
        mutablePreferences.set(key2, new Integer(i2));
        return Unit.INSTANCE;
    }
}
