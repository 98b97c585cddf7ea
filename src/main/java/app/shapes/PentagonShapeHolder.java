package app.shapes;

import ru.tech.imageresizershrinker.presentation.root.shapes.PentagonShapeKt$PentagonShape$1;

public abstract class PentagonShapeHolder {
    /**
     * One shared pentagon shape instance, created once when this class loads.
     */
    public static final ru.tech.imageresizershrinker.presentation.root.shapes.PentagonShapeKt$PentagonShape$1 shape = new ru.tech.imageresizershrinker.presentation.root.shapes.PentagonShapeKt$PentagonShape$1();
}
