/*
 * Holds one shared octagon Shape, fetched once when this class initializes.
 */
package app.shapes;

import androidx.compose.ui.graphics.Shape;
import ru.tech.imageresizershrinker.presentation.root.shapes.OctagonShapeKt;

public abstract class OctagonShapeHolder {
    public static final Shape shape = OctagonShapeKt.getOctagonShape();
}
