/*
 * Compose Saver that saves with SaverLambda.colorSaver and restores with
 * MapperLambda.colorFromArgb, built once in a static field.
 */
package saver;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

public abstract class ColorSaver {
    public static final Saver saver;

    static {
        final SaverLambda first = SaverLambda.colorSaver;
        final MapperLambda last = MapperLambda.colorFromArgb;
        saver = SaverKt.Saver(
                    first,
                    last);
    }
}
