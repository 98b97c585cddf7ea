/*
 * Flips the boolean stored under flagV in a MutablePreferences, with one get and one set on the
 * same object in a single run. invoke binds a new copy through create and returns the Unit from
 * invokeSuspend, whose body never suspends.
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
public final class ToggleFlagV extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * The caller supplies the arity; create always passes 2, which equals the argument count of
     * invoke.
     */
    public ToggleFlagV(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleFlagV copy = new ToggleFlagV(2, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleFlagV) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.stringValue;
        Preferences.Key key2 = PreferenceKeys.flagV;
        // Null if flagV was never written; a stored value of another type throws
        // ClassCastException at this cast.
        Boolean bool = (Boolean) mutablePreferences.get(key2);
        // Trace: with the key absent the default applies and false is written; the following run
        // reads false and writes true.
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        mutablePreferences.set(key2, !booleanValue);
        return Unit.INSTANCE;
    }
}
