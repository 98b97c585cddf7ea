/*
 * Writes a captured string under the PREFIX key of a MutablePreferences, as a suspend lambda with
 * two arguments. invoke clones the lambda through create, binding the preferences, and then runs
 * invokeSuspend on the clone. The clone does one set and returns Unit without suspending.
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

/**
 * Stores the captured string under the PREFIX key.
 */
public final class StoreStringParam extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create assigns it, so invokeSuspend must run on the copy that invoke builds,
     * never on the original instance.
     */
    public Object preferences;

    /**
     * Carried unchanged into each copy, so the text is stored exactly as given; "ab" is stored as
     * "ab".
     */
    public final String value;

    public StoreStringParam(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreStringParam copy = new StoreStringParam(this.value, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StoreStringParam copy = (StoreStringParam) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume argument is a failed Result; the Unit from invoke passes
        // straight through.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.stringValue;
        mutablePreferences.set(PreferenceKeys.PREFIX, this.value);
        return Unit.INSTANCE;
    }
}
