/*
 * Holds one shared clover Shape, fetched once when this class initializes.
 */
package app.shapes;

import androidx.compose.ui.graphics.Shape;
import ru.tech.imageresizershrinker.presentation.root.shapes.CloverShapeKt;

public abstract class CloverShapeHolder {
    public static final Shape shape = CloverShapeKt.getCloverShape();
}
