package app.shapes;

import ru.tech.imageresizershrinker.presentation.root.shapes.OctagonShapeKt$OctagonShape$1;

public abstract class OctagonShapeHolder {
    /**
     * One shared octagon shape instance, created once when this class loads.
     */
    public static final ru.tech.imageresizershrinker.presentation.root.shapes.OctagonShapeKt$OctagonShape$1 shape = new ru.tech.imageresizershrinker.presentation.root.shapes.OctagonShapeKt$OctagonShape$1();
}
