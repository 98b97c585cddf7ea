package app.shapes;

import ru.tech.imageresizershrinker.presentation.root.shapes.KotlinShapeKt$KotlinShape$1;

public abstract class KotlinShapeHolder {
    /**
     * One shared Kotlin shape instance, created once when this class loads.
     */
    public static final ru.tech.imageresizershrinker.presentation.root.shapes.KotlinShapeKt$KotlinShape$1 shape = new ru.tech.imageresizershrinker.presentation.root.shapes.KotlinShapeKt$KotlinShape$1();
}
