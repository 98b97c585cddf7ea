/*
 * Holds one shared pentagon Shape, fetched once when this class initializes.
 */
package app.shapes;

import androidx.compose.ui.graphics.Shape;
import ru.tech.imageresizershrinker.presentation.root.shapes.PentagonShapeKt;

public abstract class PentagonShapeHolder {
    public static final Shape shape = PentagonShapeKt.getPentagonShape();
}
