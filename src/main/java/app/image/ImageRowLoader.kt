// Measures and loads the images a stitch puts in one row or column.
package app.image

import android.graphics.Bitmap
import android.util.Size as PixelSize
import coil.request.ImageRequest
import coil.size.Size
import images.ImageRepository
import kotlin.math.max

/**
 * The horizontal flag picks the axis along which the images are laid out. When fitToSize is set,
 * images are scaled in the size math to match the largest cross-axis dimension.
 */
class ImageRowLoader(
    private val spacing: Int,
    private val urls: List<String>,
    private val imageLoader: ImageRepository,
    private val horizontal: Boolean,
    private val fitToSize: Boolean
) {
    /**
     * Only the canvas size is computed here. The returned bitmaps are the loaded ones and are not
     * scaled.
     */
    suspend fun load(): Pair<PixelSize, List<Bitmap>> {
        val bitmaps = getBitmaps()
        val maxWidth = getMaxWidth(bitmaps)
        val maxHeight = getMaxHeight(bitmaps)
        var totalWidth = 0
        var totalHeight = 0
        for ((imageIndex, bitmap) in bitmaps.withIndex()) {
            val width = bitmap.width
            val height = bitmap.height
            // Spacing follows every image except the last, so n images add n-1 gaps.
            val spacingAddition = if (imageIndex != (bitmaps.lastIndex)) spacing else 0
            // Only images whose cross-axis dimension differs from the maximum are rescaled. For a
            // horizontal row with maxHeight 600, a 400x300 image has a ratio of 1.333 and counts
            // as 800 wide.
            if (fitToSize && (if (horizontal) (height != maxHeight) else (width != maxWidth))) {
                val targetHeight = if (horizontal) maxHeight else (maxWidth / imageLoader.aspectRatio(bitmap)).toInt()
                val targetWidth = if (horizontal) (imageLoader.aspectRatio(bitmap) * maxHeight).toInt() else maxWidth
                if (horizontal) {
                    // Each image adds at least 1 pixel, even when the spacing is negative.
                    totalWidth += (targetWidth + spacingAddition).coerceAtLeast(1)
                } else {
                    totalHeight += (targetHeight + spacingAddition).coerceAtLeast(1)
                }
            } else {
                if (horizontal) {
                    totalWidth += max(1, width + spacingAddition)
                } else {
                    totalHeight += max(1, height + spacingAddition)
                }
            }
        }
        // The cross-axis size is the largest image's, which is 0 when no bitmaps loaded.
        if (horizontal) {
            totalHeight = maxHeight
        } else {
            totalWidth = maxWidth
        }
        return Pair(PixelSize(totalWidth, totalHeight), bitmaps)
    }

    /**
     * Loads bitmaps from [urls].
     */
    private suspend fun getBitmaps(): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()
        for (url in urls) {
            val request = ImageRequest.Builder(imageLoader.context)
                .data(url)
                .size(Size.ORIGINAL)
                .build()
            val drawable = imageLoader.imageLoader.execute(request).drawable
            val bitmap = drawable?.let { imageLoader.toBitmap(it) }
            // A URL whose load yields no drawable or bitmap is skipped silently, so the list can
            // be shorter than urls.
            if (bitmap != null) bitmaps += bitmap
        }

        return bitmaps
    }

    /**
     * Returns 0 for an empty list.
     */
    private fun getMaxWidth(bitmapList: List<Bitmap>): Int {
        var maxWidth = 0
        for (bitmap in bitmapList) {
            maxWidth = max(maxWidth, bitmap.width)
        }
        return maxWidth
    }

    private fun getMaxHeight(bitmapList: List<Bitmap>): Int {
        var maxHeight = 0
        for (bitmap in bitmapList) {
            maxHeight = max(maxHeight, bitmap.height)
        }
        return maxHeight
    }
}

/** [bitmap]'s width over its height. */
private fun ImageRepository.aspectRatio(bitmap: Bitmap) = bitmap.width / bitmap.height.toFloat()
