package app.shapes;

import ru.tech.imageresizershrinker.presentation.root.shapes.OvalShapeKt$OvalShape$1;

public abstract class OvalShapeHolder {
    /**
     * One shared oval shape instance, created once when this class loads.
     */
    public static final ru.tech.imageresizershrinker.presentation.root.shapes.OvalShapeKt$OvalShape$1 shape = new ru.tech.imageresizershrinker.presentation.root.shapes.OvalShapeKt$OvalShape$1();
}
