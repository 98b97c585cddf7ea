/*
 * Builds a 24 by 24 black icon as one filled path. Direct PathBuilder commands are mixed with
 * calls to PathSteps, PathSegments, ShapeSteps, PathCorners and PathLines, each of which is handed
 * the same builder. Every command continues from the point the previous one left, so the order of
 * these calls fixes the shape. PathFinisher.finishAt is handed the builder last, and its result
 * becomes the path data.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import callbacks.ActionCallback
import kotlin.jvm.internal.Lambda
import pathparts.PathCorners
import pathparts.PathFinisher
import pathparts.PathLines
import pathparts.PathSegments
import pathshapes.ShapeSteps
import pathsteps.PathSteps

public class InterfaceIcon(arity: Int) : Lambda<ImageVector>(arity), ActionCallback {
    override fun invoke(): ImageVector {
        return ImageVector.Builder(
            name = "Interface",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            val pathBuilder = PathBuilder().apply {
                // The path starts at (6,9) and traces three sides of the rectangle from (6,4) to
                // (13,9): up, across, then down. The helper calls that follow continue from
                // (13,9).
                moveTo(6f, 9f)
                verticalLineTo(4f)
                horizontalLineTo(13f)
                verticalLineTo(9f)
                PathSteps.addSteps(this, 23f, 16f, 18f, 21f)
                PathSteps.addSteps(this, 11f, 16f, 1f, 9f)
                PathSegments.addSegments(this, 6f, 16f, 16f, 13f)
                ShapeSteps.addTurn(this, 19f, 16f, 16f)
                PathCorners.addCorner(this, 8f, 9f, 11f, 6f)
                horizontalLineTo(8f)
                verticalLineTo(9f)
                // moveTo begins a separate sub-path at (6,14), so no line joins it to the outline
                // drawn above.
                moveTo(6f, 14f)
                ShapeSteps.addOutline(this, 11f, 3f, 14f, 6f)
                PathLines.addLines(this, 18f, 11f, 14f, 21f)
                // These two straight lines bring this sub-path to (18,11).
                verticalLineTo(11f)
                horizontalLineTo(18f)
                // A third sub-path starts at (13,11), and the helper calls that follow draw its
                // outline.
                moveTo(13f, 11f)
                ShapeSteps.addOutline(this, 14f, 16f, 11f, 13f)
                PathLines.addLines(this, 8f, 11f, 14f, 11f)
            }
            // The fill is opaque black with NonZero winding. There is no stroke, so the stroke
            // settings below are not drawn.
            addPath(
                pathData = PathFinisher.finishAt(pathBuilder, 11f, 8f),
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
        public val INSTANCE: InterfaceIcon = InterfaceIcon(0)
    }
}
