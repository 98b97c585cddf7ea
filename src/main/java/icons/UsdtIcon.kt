/*
 * Builds a 24 by 24 black icon from one path with two parts. The first part traces an oval band
 * that starts and ends at (18.7538,10.5176). SubPaths.addSubPath then adds commands, followed by
 * straight edges joined by small arcs that span nearly the full width, and close() ends this part.
 * After moveTo, the second part outlines a T-like shape whose top bar runs from x = 6.3076 to x =
 * 17.7045, with a wider band around its stem. The PathFactory, SubPaths and PathLines helpers add
 * commands in between, and the nodes go straight to addPath.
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
import pathparts.SubPaths

public class UsdtIcon(arity: Int) : Lambda<ImageVector>(arity), ActionCallback {
    override fun invoke(): ImageVector {
        return ImageVector.Builder(
            name = "USDT",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            val pathBuilder = PathFactory.startAt(18.7538f, 10.5176f).apply {
                // Tracing the relative steps: the band passes (13.5157,11.7988), (12.0173,11.832),
                // (10.4936,11.7995) and (5.2441,10.5176). It goes back up to (10.4936,9.2342),
                // down the 2.0442 vertical to (10.4936,11.2784), and across to (13.5157,11.2792).
                // Finally it rises to (13.5157,9.2356) and returns to the start.
                curveToRelative(0f, 0.6251f, -2.2379f, 1.1483f, -5.2381f, 1.2812f)
                lineToRelative(0.0028f, 0.0007f)
                curveToRelative(-0.0848f, 0.0064f, -0.5233f, 0.0325f, -1.5012f, 0.0325f)
                curveToRelative(-0.7778f, 0f, -1.33f, -0.0233f, -1.5237f, -0.0325f)
                curveToRelative(-3.0059f, -0.1322f, -5.2495f, -0.6555f, -5.2495f, -1.2819f)
                // Mirroring the previous control point keeps the band's left end smooth where the
                // two halves meet.
                reflectiveCurveToRelative(2.2436f, -1.149f, 5.2495f, -1.2834f)
                verticalLineToRelative(2.0442f)
                curveToRelative(0.1965f, 0.0142f, 0.7594f, 0.0474f, 1.5372f, 0.0474f)
                curveToRelative(0.9334f, 0f, 1.4008f, -0.0389f, 1.4849f, -0.0466f)
                lineTo(13.5157f, 9.2356f)
                curveToRelative(2.9994f, 0.1337f, 5.2381f, 0.657f, 5.2381f, 1.282f)
                SubPaths.addSubPath(this, 23.9438f, 11.0642f, 12.1248f, 22.389f)
                // Each arcToRelative has a radius of about 0.18, with the large-arc flag false and
                // the sweep flag true, so it rounds a short corner between the straight edges
                // around it.
                arcToRelative(0.1803f, 0.1803f, 0f, false, true, -0.2496f, 0f)
                lineTo(0.0562f, 11.0635f)
                arcToRelative(0.1781f, 0.1781f, 0f, false, true, -0.0382f, -0.2079f)
                lineToRelative(4.3762f, -9.1921f)
                arcToRelative(0.1767f, 0.1767f, 0f, false, true, 0.1626f, -0.1026f)
                // The top edge is 14.8878 units long, between two slanted edges that each move
                // 4.3762 across and about 9.19 vertically.
                horizontalLineToRelative(14.8878f)
                arcToRelative(0.1768f, 0.1768f, 0f, false, true, 0.1612f, 0.1032f)
                lineToRelative(4.3762f, 9.1922f)
                arcToRelative(0.1782f, 0.1782f, 0f, false, true, -0.0382f, 0.2079f)
                close()
                // The second part starts at (19.4658,10.6604). Its top bar runs from
                // (17.7045,4.4055) left to (6.3076,4.4055), a length of 11.3969.
                moveTo(19.4658f, 10.6604f)
                curveToRelative(0f, -0.8068f, -2.5515f, -1.4799f, -5.9473f, -1.6369f)
                lineTo(13.5185f, 7.195f)
                horizontalLineToRelative(4.186f)
                lineTo(17.7045f, 4.4055f)
                lineTo(6.3076f, 4.4055f)
                PathFactory.addEdge(this, 6.3076f, 7.195f, 4.1852f, 1.8286f)
                // These two curves form the left end of the wider band: out by 5.9601 and down
                // 1.6376, then back in by 5.9601 and down another 1.6376.
                curveToRelative(-3.4018f, 0.1562f, -5.9601f, 0.83f, -5.9601f, 1.6376f)
                curveToRelative(0f, 0.8075f, 2.5583f, 1.4806f, 5.9601f, 1.6376f)
                PathLines.addLine(this, 5.8618f, 3.025f, -5.8639f)
                // This curve brings the right side out 5.948 and up 1.6363, roughly reversing this
                // part's first curve, before close() returns to (19.4658,10.6604).
                curveToRelative(3.394f, -0.1563f, 5.948f, -0.8295f, 5.948f, -1.6363f)
                close()
            }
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
        public val INSTANCE: UsdtIcon = UsdtIcon(0)
    }
}
