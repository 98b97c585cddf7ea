/*
 * Writes a captured, possibly null string under the SUFFIX key of a MutablePreferences and
 * substitutes an empty string for null. invoke binds a fresh copy through create and runs
 * invokeSuspend on it. The body does one set without suspending and returns Unit.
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

public final class StoreStringValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * May be null; create forwards it unchanged to each copy, and the substitution happens only
     * inside invokeSuspend.
     */
    public final String value;

    public StoreStringValue(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreStringValue copy = new StoreStringValue(this.value, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own copy, so the preferences bound for one run are not shared with
        // another.
        StoreStringValue copy = (StoreStringValue) create((MutablePreferences) obj, (Continuation) obj2);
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
        Preferences.Key key2 = PreferenceKeys.SUFFIX;
        String str = this.value;
        // A null value is stored as "", so the key is set after every run; a non-null string such
        // as "kg" is written as it is.
        if (str == null) {
            str = "";
        }
        mutablePreferences.set(key2, str);
        return Unit.INSTANCE;
    }
}
