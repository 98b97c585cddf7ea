/*
 * Holds one shared oval Shape, fetched once when this class initializes.
 */
package app.shapes;

import androidx.compose.ui.graphics.Shape;
import ru.tech.imageresizershrinker.presentation.root.shapes.OvalShapeKt;

public abstract class OvalShapeHolder {
    public static final Shape shape = OvalShapeKt.getOvalShape();
}
