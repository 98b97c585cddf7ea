/*
 * Holds one shared squircle Shape, fetched once when this class initializes.
 */
package app.shapes;

import androidx.compose.ui.graphics.Shape;
import ru.tech.imageresizershrinker.presentation.root.shapes.SquircleShapeKt;

public abstract class SquircleShapeHolder {
    public static final Shape shape = SquircleShapeKt.getSquircleShape();
}
