/*
 * Acts as the build block for drawWithCache and picks, by kind, how to read its receiver. Kind 0
 * casts it to CropAspectRatio and strokes that ratio's shape through CropOutlineDrawer. Any other
 * kind casts it to a Shape and uses OverlayDrawer kind 0. The outline is created from the cache
 * scope's size, so it is rebuilt only when the cache is rebuilt. A receiver of the wrong type
 * throws ClassCastException.
 */
package cropper.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.cache.CropAspectRatio

internal class CropCacheDrawer(
    private val receiver: Any,
    private val layoutDirection: LayoutDirection,
    private val density: Density,
    private val color: Color,
    private val kind: Int
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return if (kind == 0) {
            val outline = (receiver as CropAspectRatio).shape
                .createOutline(scope.size, layoutDirection, density)
            val containerWidth = scope.size.width
            val containerHeight = scope.size.height
            // The outline's bounds can be smaller than the container. The two size pairs let the
            // drawer center it.
            val outlineWidth = outline.bounds.width
            val outlineHeight = outline.bounds.height
            scope.onDrawWithContent(
                CropOutlineDrawer(
                    containerWidth,
                    outlineWidth,
                    containerHeight,
                    outlineHeight,
                    outline,
                    color
                )
            )
        } else {
            // Every kind other than 0 ends here, so the receiver must be a Shape.
            val outline =
                (receiver as Shape)
                    .createOutline(scope.size, layoutDirection, density)
            scope.onDrawWithContent(OverlayDrawer(outline, color, 0))
        }
    }
}
