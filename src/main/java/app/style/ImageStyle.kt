// What the cropped image is cut to (ShapeImageDrawer): a shape's outline, a path, or a bitmap's alpha.
package app.style

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape

sealed interface ImageStyle

/** Cuts to [shape]'s outline at the image's size. */
class ShapeStyle(val shape: Shape) : ImageStyle

sealed interface PathStyle : ImageStyle

/** Cuts to [pathData], stretched to the image. */
class PathStyleData(@JvmField val pathData: Path) : PathStyle

sealed interface BitmapStyle : ImageStyle

/** Cuts to [bitmap]'s alpha, stretched to the image. */
class BitmapStyleData(@JvmField val bitmap: ImageBitmap) : BitmapStyle
