/*
 * Flips the boolean stored under flagK in a MutablePreferences, reading it and writing its
 * negation to the same object in one run. invoke creates a bound copy through create and returns
 * invokeSuspend's Unit; no step suspends.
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
public final class ToggleFlagK extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * The caller picks the arity; copies made by create always get 2, the number of arguments
     * invoke takes.
     */
    public ToggleFlagK(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleFlagK copy = new ToggleFlagK(2, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleFlagK) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.stringValue;
        Preferences.Key key2 = PreferenceKeys.flagK;
        // Null means the key is absent; a stored value that is not a Boolean throws
        // ClassCastException here.
        Boolean bool = (Boolean) mutablePreferences.get(key2);
        // Trace: with nothing stored, the default gives false on the first run, then true on the
        // second and false on the third.
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        mutablePreferences.set(key2, !booleanValue);
        return Unit.INSTANCE;
    }
}
