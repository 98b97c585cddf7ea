package app.shapes;

import ru.tech.imageresizershrinker.presentation.root.shapes.SquircleShapeKt$SquircleShape$1;

public abstract class SquircleShapeHolder {
    /**
     * One shared squircle shape instance, created once when this class loads.
     */
    public static final ru.tech.imageresizershrinker.presentation.root.shapes.SquircleShapeKt$SquircleShape$1 shape = new ru.tech.imageresizershrinker.presentation.root.shapes.SquircleShapeKt$SquircleShape$1();
}
