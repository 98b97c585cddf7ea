/*
 * Flips the boolean stored under flagD in a MutablePreferences, reading and writing the same
 * object within one invokeSuspend call. invoke binds a new copy through create and returns what
 * invokeSuspend returns. That result is Unit, since the body never suspends.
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

// Flips the stored flag; a missing value counts as true.
public final class ToggleFlagD2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * The arity comes from the caller; create always passes 2, which matches the two arguments
     * that invoke accepts.
     */
    public ToggleFlagD2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleFlagD2 copy = new ToggleFlagD2(2, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleFlagD2) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.stringValue;
        Preferences.Key key2 = PreferenceKeys.flagD;
        // The cast expects a Boolean under this key; a value of any other type throws
        // ClassCastException here.
        Boolean bool = (Boolean) mutablePreferences.get(key2);
        // Trace: with the key absent the default applies and false is stored; the next run reads
        // false and stores true.
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        mutablePreferences.set(key2, !booleanValue);
        return Unit.INSTANCE;
    }
}
