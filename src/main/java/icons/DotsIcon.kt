/*
 * Builds a 24 by 24 icon of eight filled black dots, all in one path. Each dot is a circle of
 * radius 2, centred at (12,21), (12,3), (6,18), (3,12), (6,6), (18,18), (21,12) and (18,6).
 * PathFactory.startAt supplies the builder and first point. Each dot is one curveTo followed by
 * reflectiveCurveTo calls, and moveTo jumps to the next dot. The builder then goes through
 * PathLines.finishCurve before addPath. Every invoke call builds a new ImageVector.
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
import pathparts.PathFactory
import pathparts.PathLines

/**
 * The Lambda arity is the number of parameters invoke takes; this invoke takes none, so INSTANCE
 * passes 0.
 */
public class DotsIcon(arity: Int) : Lambda<ImageVector>(arity), ActionCallback {
    override fun invoke(): ImageVector {
        return ImageVector.Builder(
            name = "Dots",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            val pathBuilder = PathFactory.startAt(12f, 19f).apply {
                // Each dot is four quarter curves. This curveTo runs from the top (12,19) to the
                // right (14,21), with its control points 1.1 units in from the corners. Each
                // reflectiveCurveTo mirrors the previous second control point, so the next quarter
                // joins smoothly through the bottom (12,23), the left (10,21) and back to the top.
                curveTo(13.1f, 19f, 14f, 19.9f, 14f, 21f)
                reflectiveCurveTo(13.1f, 23f, 12f, 23f)
                reflectiveCurveTo(10f, 22.1f, 10f, 21f)
                reflectiveCurveTo(10.9f, 19f, 12f, 19f)
                // moveTo starts a new sub-path with no connecting line, so the dots stay apart;
                // none overlap, so each fills on its own under NonZero.
                moveTo(12f, 1f)
                curveTo(13.1f, 1f, 14f, 1.9f, 14f, 3f)
                reflectiveCurveTo(13.1f, 5f, 12f, 5f)
                reflectiveCurveTo(10f, 4.1f, 10f, 3f)
                reflectiveCurveTo(10.9f, 1f, 12f, 1f)
                moveTo(6f, 16f)
                curveTo(7.1f, 16f, 8f, 16.9f, 8f, 18f)
                reflectiveCurveTo(7.1f, 20f, 6f, 20f)
                reflectiveCurveTo(4f, 19.1f, 4f, 18f)
                reflectiveCurveTo(4.9f, 16f, 6f, 16f)
                moveTo(3f, 10f)
                curveTo(4.1f, 10f, 5f, 10.9f, 5f, 12f)
                reflectiveCurveTo(4.1f, 14f, 3f, 14f)
                reflectiveCurveTo(1f, 13.1f, 1f, 12f)
                reflectiveCurveTo(1.9f, 10f, 3f, 10f)
                moveTo(6f, 4f)
                curveTo(7.1f, 4f, 8f, 4.9f, 8f, 6f)
                reflectiveCurveTo(7.1f, 8f, 6f, 8f)
                reflectiveCurveTo(4f, 7.1f, 4f, 6f)
                reflectiveCurveTo(4.9f, 4f, 6f, 4f)
                moveTo(18f, 16f)
                curveTo(19.1f, 16f, 20f, 16.9f, 20f, 18f)
                reflectiveCurveTo(19.1f, 20f, 18f, 20f)
                reflectiveCurveTo(16f, 19.1f, 16f, 18f)
                reflectiveCurveTo(16.9f, 16f, 18f, 16f)
                moveTo(21f, 10f)
                curveTo(22.1f, 10f, 23f, 10.9f, 23f, 12f)
                reflectiveCurveTo(22.1f, 14f, 21f, 14f)
                reflectiveCurveTo(19f, 13.1f, 19f, 12f)
                reflectiveCurveTo(19.9f, 10f, 21f, 10f)
                moveTo(18f, 4f)
                curveTo(19.1f, 4f, 20f, 4.9f, 20f, 6f)
                reflectiveCurveTo(19.1f, 8f, 18f, 8f)
                // The last dot stops at its left point (16,6); its final quarter back to (18,4) is
                // not written in this block.
                reflectiveCurveTo(16f, 7.1f, 16f, 6f)
            }
            // The values 16.9, 4, 18, 4 follow the same pattern as the other dots' last
            // reflectiveCurveTo, for example (4.9, 4, 6, 4) for the dot centred at (6,6). The
            // stroke is null, so only the fill is drawn, and the stroke width, cap, join and miter
            // values have no visible effect.
            addPath(
                pathData = PathLines.finishCurve(pathBuilder, 16.9f, 4f, 18f, 4f),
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

    /**
     * One shared factory object; nothing is cached, so each call on INSTANCE returns a newly built
     * vector.
     */
    public companion object {
        // Shared instance of this icon factory
        @JvmField
        public val INSTANCE: DotsIcon = DotsIcon(0)
    }
}
