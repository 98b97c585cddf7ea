package app.shapes;

import ru.tech.imageresizershrinker.presentation.root.shapes.DavidStarShapeKt$DavidStarShape$1;

public abstract class DavidStarShapeHolder {
    /**
     * One shared star shape instance, created once when this class loads.
     */
    public static final ru.tech.imageresizershrinker.presentation.root.shapes.DavidStarShapeKt$DavidStarShape$1 shape = new ru.tech.imageresizershrinker.presentation.root.shapes.DavidStarShapeKt$DavidStarShape$1();
}
