/*
 * Holds one shared David star Shape, fetched once when this class initializes.
 */
package app.shapes;

import androidx.compose.ui.graphics.Shape;
import ru.tech.imageresizershrinker.presentation.root.shapes.DavidStarShapeKt;

public abstract class DavidStarShapeHolder {
    public static final Shape shape = DavidStarShapeKt.getDavidStarShape();
}
