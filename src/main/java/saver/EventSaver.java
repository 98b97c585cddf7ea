/*
 * Compose Saver that saves with SaverLambda.valueSaver and restores with
 * MapperLambda.valueFromInt, built once in a static field.
 */
package saver;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

public abstract class EventSaver {
    public static final Saver saver;

    static {
        final SaverLambda first = SaverLambda.valueSaver;
        final MapperLambda last = MapperLambda.valueFromInt;
        saver = SaverKt.Saver(
                first,
                last);
    }
}
