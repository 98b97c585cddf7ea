/*
 * Flips the boolean stored under flagH in a MutablePreferences with one read and one write on the
 * same object. invoke binds a fresh copy through create and hands back invokeSuspend's result,
 * which is Unit because nothing in the body suspends.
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

// Flips the stored flag; a missing value counts as false.
public final class ToggleFlagH extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * Arity is supplied by the caller; create always uses 2, matching invoke's preferences and
     * continuation arguments.
     */
    public ToggleFlagH(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleFlagH copy = new ToggleFlagH(2, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleFlagH) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.stringValue;
        Preferences.Key key2 = PreferenceKeys.flagH;
        // Null when the key has never been written; a stored value of a non-Boolean type would
        // fail this cast.
        Boolean bool = (Boolean) mutablePreferences.get(key2);
        // Trace: with the key absent the default is used and true is stored; the run after that
        // reads true and stores false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        mutablePreferences.set(key2, !booleanValue);
        return Unit.INSTANCE;
    }
}
