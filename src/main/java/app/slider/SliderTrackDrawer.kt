/*
 * Paints a horizontal slider track onto a DrawScope: a background line, a progress line over it,
 * an optional outlined rounded rectangle and, when selected, tick points coloured by which side of
 * the progress they fall on. All geometry is rebuilt from the scope size on every call.
 * Right-to-left layout is handled only by swapping the start and end points, so every later step
 * measures from begin toward end.
 */
package app.slider

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.lerp

class SliderTrackDrawer(
    private val insetX: Float,
    private val fraction: Float,
    private val trackBrush: Brush,
    private val strokeWidth: Float,
    private val progressBrush: Brush,
    private val selected: Boolean,
    private val thumbRadius: Float,
    private val thumbBrush: Brush?,
    private val values: List<Float>,
    private val borderWidth: Float,
    private val activeBrush: Brush,
    private val inactiveBrush: Brush,
    private val pointSize: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        val rtl = scope.layoutDirection == LayoutDirection.Rtl
        val offsetY = scope.center.y
        val offsetBegin = Offset(insetX, offsetY)
        // Coercing to at least insetX keeps the end from falling left of the start when the width
        // is under twice the inset, and the track then collapses to a single point.
        val offsetEnd =
            Offset((width - insetX).coerceAtLeast(insetX), offsetY)
        val begin = if (rtl) offsetEnd else offsetBegin
        val end = if (rtl) offsetBegin else offsetEnd
        // Example: width 200, insetX 10 and fraction 0.25 give a progress end of 55 left-to-right
        // and 145 right-to-left.
        val offsetProgressEnd = Offset(
            begin.x + (end.x - begin.x) * fraction,
            scope.center.y
        )
        scope.drawLine(trackBrush, begin, end, strokeWidth, StrokeCap.Round)
        // When not selected, the progress line covers the whole track.
        val progressEnd = if (selected) offsetProgressEnd else end
        scope.drawLine(progressBrush, begin, progressEnd, strokeWidth, StrokeCap.Round)

        thumbBrush?.let { thumb ->
            val topLeftThumb = Offset(begin.x - thumbRadius, (height - strokeWidth) / 2f)
            val sizeThumb = Size(end.x - begin.x + strokeWidth, strokeWidth)
            val radiusThumb = CornerRadius(thumbRadius, thumbRadius)
            scope.drawRoundRect(
                brush = thumb,
                topLeft = topLeftThumb,
                size = sizeThumb,
                cornerRadius = radiusThumb,
                style = Stroke(width = borderWidth)
            )
        }

        if (selected) {
            // Values above fraction (past the progress) use inactiveBrush; values equal to or below
            // it use activeBrush. groupBy yields only non-empty groups, so drawPoints never receives an
            // empty list.
            val grouped = values.groupBy { it > fraction }
            for ((isPast, groupValues) in grouped) {
                // Tick values are fractions of the track: lerp places 0 at begin and 1 at end, so
                // ticks mirror in right-to-left layout.
                val points = groupValues.map { value ->
                    Offset(lerp(begin, end, value).x, offsetY)
                }
                scope.drawPoints(
                    points = points,
                    pointMode = PointMode.Points,
                    brush = if (isPast) inactiveBrush else activeBrush,
                    strokeWidth = thumbRadius.coerceAtMost(pointSize / 2),
                    cap = StrokeCap.Round
                )
            }
        }
    }
}
