/*
 * Turns a '*'-separated string of numbers into a sorted, deduplicated, range-limited list and
 * writes it to a MutablePreferences, as a two-argument suspend lambda. invoke builds a bound copy
 * through create and runs invokeSuspend once without suspending. Input with three or fewer parts
 * writes nothing and leaves the stored value as it was.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.datastore.PreferenceKeys;

/**
 * Normalizes a '*'-separated list of numbers and stores it under the ORDER_LIST key.
 */
public final class StoreSortedRangeValues extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * Raw input; invokeSuspend splits it twice, once for the size check and once for parsing, and
     * both splits give the same parts.
     */
    public final String value;

    public StoreSortedRangeValues(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreSortedRangeValues copy = new StoreSortedRangeValues(this.value, continuation);
        copy.preferences = obj;
        return copy;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StoreSortedRangeValues copy = (StoreSortedRangeValues) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // With more than three '*'-separated parts, each part is parsed, clamped to 10..500
        // (0 when not a number), deduplicated in a TreeSet and stored joined by '*'.
        if (StringsKt.split(this.value, new String[]{"*"}, false, 0).size() > 3) {
            Preferences.Key key = PreferenceKeys.ORDER_LIST;
            List<String> parts = StringsKt.split(this.value, new String[]{"*"}, false, 0);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String str : parts) {
                // toIntOrNull returns null for text and for numbers outside the int range, so
                // "abc" and "99999999999" both become 0, while "-5" parses and is clamped up to
                // 10.
                Integer parsed = StringsKt.toIntOrNull(str);
                int clamped = 0;
                if (parsed != null) {
                    // Both bounds are inclusive: 9 becomes 10, 500 stays 500 and 501 becomes 500,
                    // so 0 can only come from a part that did not parse.
                    clamped = RangesKt.coerceIn(parsed.intValue(), (ClosedRange<Integer>) new IntRange(10, 500));
                }
                arrayList.add(new Integer(clamped));
            }
            // A natural-order TreeSet sorts ascending and drops repeats, so two parts of 20 leave
            // a single 20.
            TreeSet treeSet = new TreeSet();
            // Trace: "5*20*abc*700*20" has five parts, which map to 10, 20, 0, 500 and 20, and the
            // set holds {0, 10, 20, 500}. The join below uses limit -1, so every element is
            // written with no "..." truncation.
            CollectionsKt.toCollection(arrayList, treeSet);
            // Stored in descending order, so that example stores "500*20*10*0".
            mutablePreferences.set(key, CollectionsKt.joinToString(CollectionsKt.reversed(CollectionsKt.toList(treeSet)), "*", "", "", -1, "...", null));
        }
        return Unit.INSTANCE;
    }
}
