/*
 * Holds one shared Kotlin Shape, fetched once when this class initializes.
 */
package app.shapes;

import androidx.compose.ui.graphics.Shape;
import ru.tech.imageresizershrinker.presentation.root.shapes.KotlinShapeKt;

public abstract class KotlinShapeHolder {
    public static final Shape shape = KotlinShapeKt.getKotlinShape();
}
