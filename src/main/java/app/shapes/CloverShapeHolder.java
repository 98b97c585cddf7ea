package app.shapes;

import ru.tech.imageresizershrinker.presentation.root.shapes.CloverShapeKt$CloverShape$1;

public abstract class CloverShapeHolder {
    /**
     * One shared clover shape instance, created once when this class loads.
     */
    public static final ru.tech.imageresizershrinker.presentation.root.shapes.CloverShapeKt$CloverShape$1 shape = new ru.tech.imageresizershrinker.presentation.root.shapes.CloverShapeKt$CloverShape$1();
}
