/*
 * Builds a 24 by 24 black icon. ShapeSteps.startShape begins the shape from five numbers. The rest
 * is a series of small 2 by 2 squares spaced 3 units apart along the right edge (x from 19 to 21)
 * and the bottom edge (y from 19 to 21). Each square starts with moveTo, so each is its own
 * sub-path. Helpers from ShapeSteps, PathSteps and PathCorners supply some of the sides between
 * the direct line commands. The builder's nodes go to addPath unchanged.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import callbacks.ActionCallback
import kotlin.jvm.internal.Lambda
import pathparts.PathCorners
import pathshapes.ShapeSteps
import pathsteps.PathSteps

public class ShadowIcon(arity: Int) : Lambda<ImageVector>(arity), ActionCallback {
    override fun invoke(): ImageVector {
        return ImageVector.Builder(
            name = "Shadow",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            val pathBuilder = ShapeSteps.startShape(3f, 3f, 18f, 18f, 3f).apply {
                verticalLineTo(3f)
                // The squares on the right start at y = 19, 13 and 7, and the line pairs between
                // them end at y = 16 and y = 10, so there is one square every 3 units.
                moveTo(19f, 19f)
                horizontalLineTo(21f)
                ShapeSteps.addTurn(this, 21f, 19f, 19f)
                PathCorners.addCorner(this, 19f, 16f, 21f, 18f)
                horizontalLineTo(19f)
                verticalLineTo(16f)
                moveTo(19f, 13f)
                PathSteps.addSteps(this, 21f, 15f, 19f, 13f)
                PathCorners.addCorner(this, 19f, 10f, 21f, 12f)
                horizontalLineTo(19f)
                verticalLineTo(10f)
                moveTo(19f, 7f)
                PathSteps.addSteps(this, 21f, 9f, 19f, 7f)
                PathCorners.addCorner(this, 16f, 19f, 18f, 21f)
                horizontalLineTo(16f)
                verticalLineTo(19f)
                // The bottom row mirrors the right column: squares start at x = 13 and x = 7, and
                // the line pairs end at x = 16 and x = 10.
                moveTo(13f, 19f)
                PathSteps.addSteps(this, 15f, 21f, 13f, 19f)
                PathCorners.addCorner(this, 10f, 19f, 12f, 21f)
                horizontalLineTo(10f)
                verticalLineTo(19f)
                // The last square is written out in full, 2 units a side: (7,19) to (9,19) to
                // (9,21) to (7,21) and back.
                moveTo(7f, 19f)
                horizontalLineTo(9f)
                verticalLineTo(21f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                // Only this sub-path is closed explicitly. The fill treats the earlier, open
                // sub-paths as closed.
                close()
            }
            // The nodes go to addPath directly, with no finishing helper.
            addPath(
                pathData = pathBuilder.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            )
        }.build()
    }

    public companion object {
        // Shared instance of this icon factory
        @JvmField
        public val INSTANCE: ShadowIcon = ShadowIcon(0)
    }
}
