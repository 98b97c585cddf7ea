/*
 * Builds a 48 dp icon in an 891.6 by 836.9 viewport from two filled paths of the same colour. The
 * first path traces a large X-like outline that closes back on its start point. It then draws two
 * bracket-like shapes, the second a half-turn copy of the first. The second path repeats the first
 * bracket's commands with the same numbers. Helpers from pathparts, pathsteps and app.icons are
 * handed the builder and add their commands in sequence. Each path is finished by a different
 * helper before addPath.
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
import pathparts.PathFactory
import pathparts.PathFinisher
import pathparts.SubPaths
import app.icons.PathShapes
import pathsteps.PathSteps

public class JxlIcon(arity: Int) : Lambda<ImageVector>(arity), ActionCallback {
    override fun invoke(): ImageVector {
        // At the default size, one dp covers about 18.6 viewport units across (891.6/48) and about
        // 17.4 down (836.9/48).
        return ImageVector.Builder(
            name = "Jxl",
            defaultWidth = 48.dp,
            defaultHeight = 48.dp,
            viewportWidth = 891.6f,
            viewportHeight = 836.9f
        ).apply {
            val pathBuilder = PathFactory.startAt(495.7f, 420.6f).apply {
                // Each curve of the X has its control points on the straight line to its end
                // point, so it draws a straight edge. Here (533,348.3) and (570.2,276) lie one
                // third and two thirds of the way from (495.7,420.6) to (607.4,203.7).
                curveTo(533f, 348.3f, 570.2f, 276f, 607.4f, 203.7f)
                horizontalLineTo(503.8f)
                curveToRelative(-24f, 46.6f, -48.1f, 93.3f, -72.1f, 139.9f)
                curveToRelative(-38.8f, -46.6f, -77.6f, -93.3f, -116.4f, -139.9f)
                horizontalLineTo(211.7f)
                lineTo(392f, 420.6f)
                // Tracing the relative steps from (392,420.6): down to (282.5,633.1), across to
                // (386.1,633.1), up to (455.9,497.6), down to (568.6,633.1), across to
                // (672.2,633.1). The last step, (-176.5,-212.5), lands exactly back on
                // (495.7,420.6).
                curveToRelative(-36.5f, 70.8f, -73f, 141.7f, -109.5f, 212.5f)
                horizontalLineToRelative(103.6f)
                curveToRelative(23.3f, -45.2f, 46.6f, -90.4f, 69.8f, -135.5f)
                curveToRelative(37.6f, 45.2f, 75.1f, 90.4f, 112.7f, 135.5f)
                horizontalLineToRelative(103.6f)
                curveToRelative(-58.7f, -70.8f, -117.6f, -141.6f, -176.5f, -212.5f)
                // The commands from here through PathShapes.addShape appear again with the same
                // values in secondBuilder below. A change to one sequence is not carried to the
                // other.
                SubPaths.addRelativeSubPath(this, 153f, 625.6f, 0.3f, 2.3f)
                lineToRelative(0.7f, 2.6f)
                curveToRelative(3.8f, 15.1f, 8.9f, 59.5f, -12f, 86.3f)
                curveToRelative(-6.2f, 8f, -14.8f, 14.5f, -25.6f, 19.3f)
                // The y value 836.9 is the viewport height, so this segment reaches the bottom
                // edge.
                lineTo(53.9f, 836.9f)
                curveToRelative(36.9f, 0f, 69.4f, -5.8f, 96.5f, -17.4f)
                curveToRelative(25.9f, -11f, 47.2f, -27.2f, 63.2f, -48.1f)
                curveToRelative(22.2f, -28.9f, 33.9f, -66.6f, 33.8f, -109.1f)
                curveToRelative(0f, -24.8f, -4f, -44.6f, -5.7f, -52f)
                PathFactory.addEdge(this, 200.8f, 337f, 0.1f, -90.2f)
                PathShapes.addShape(this, 0f, 337f, 109.8f)
                // The numbers 738.5 and 211.2 are close to the viewport size minus 153 and 625.6
                // (891.6 − 153 and 836.9 − 625.6). The relative commands that follow are the first
                // bracket's with every sign flipped, which gives a copy turned half a turn.
                PathCorners.addCorners(this, 153f, 625.6f, 738.5f, 211.2f)
                lineToRelative(-0.3f, -2.3f)
                lineToRelative(-0.7f, -2.6f)
                curveToRelative(-3.8f, -15.1f, -8.9f, -59.5f, 12f, -86.3f)
                curveToRelative(6.2f, -8f, 14.8f, -14.5f, 25.6f, -19.3f)
                // This matches the lineTo(53.9, 836.9) above: it touches the top edge, and 837.6
                // is about 891.6 minus 54.
                lineTo(837.6f, 0f)
                curveToRelative(-36.9f, 0f, -69.4f, 5.8f, -96.5f, 17.4f)
                curveToRelative(-25.9f, 11f, -47.2f, 27.2f, -63.2f, 48.1f)
                curveToRelative(-22.2f, 28.9f, -33.9f, 66.6f, -33.8f, 109.1f)
                curveToRelative(0f, 24.8f, 4f, 44.6f, 5.7f, 52f)
                PathShapes.addShapes(this, 40.9f, 273.3f, -0.1f, 90.2f)
                PathSteps.addEdges(this, 200.9f, -90.2f, 781.7f)
            }
            // The first path's data comes from PathFactory.finishPath, not directly from
            // pathBuilder.nodes.
            addPath(
                pathData = PathFactory.finishPath(pathBuilder, -43.2f, -288.7f),
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(0xFF5FB4B1)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            )
            // The second path is started with the same four numbers passed to
            // SubPaths.addRelativeSubPath above. PathFinisher.closeAt finishes it with 153, 625.6,
            // and it uses the same fill as the first path.
            val secondBuilder = SubPaths.startSubPath(153f, 625.6f, 0.3f, 2.3f).apply {
                lineToRelative(0.7f, 2.6f)
                curveToRelative(3.8f, 15.1f, 8.9f, 59.5f, -12f, 86.3f)
                curveToRelative(-6.2f, 8f, -14.8f, 14.5f, -25.6f, 19.3f)
                lineTo(53.9f, 836.9f)
                curveToRelative(36.9f, 0f, 69.4f, -5.8f, 96.5f, -17.4f)
                curveToRelative(25.9f, -11f, 47.2f, -27.2f, 63.2f, -48.1f)
                curveToRelative(22.2f, -28.9f, 33.9f, -66.6f, 33.8f, -109.1f)
                curveToRelative(0f, -24.8f, -4f, -44.6f, -5.7f, -52f)
                PathFactory.addEdge(this, 200.8f, 337f, 0.1f, -90.2f)
                PathShapes.addShape(this, 0f, 337f, 109.8f)
            }
            addPath(
                pathData = PathFinisher.closeAt(secondBuilder, 153f, 625.6f),
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(0xFF5FB4B1)),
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
        public val INSTANCE: JxlIcon = JxlIcon(0)
    }
}
