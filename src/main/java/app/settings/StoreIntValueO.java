/*
 * Puts one captured int under the intValueO key of a MutablePreferences. Each invoke goes through
 * create to get a copy bound to that preferences object, then runs invokeSuspend once. That step
 * boxes the int, sets it and returns Unit without ever suspending.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.datastore.PreferenceKeys;

public final class StoreIntValueO extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * Copied into each instance that create makes, so repeated invocations all write this same
     * value.
     */
    public final int value;

    public StoreIntValueO(int i2, Continuation continuation) {
        super(2, continuation);
        this.value = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreIntValueO copy = new StoreIntValueO(this.value, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new copy per call keeps the preferences bound for one run separate from any other run.
        StoreIntValueO copy = (StoreIntValueO) create((MutablePreferences) obj, (Continuation) obj2);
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
        // Replaces whatever was under intValueO; for example, 42 is stored as Integer 42.
        mutablePreferences.set(PreferenceKeys.intValueO, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
