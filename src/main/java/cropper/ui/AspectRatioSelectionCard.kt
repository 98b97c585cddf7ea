/*
 * Builds one tile for choosing a crop aspect ratio: a square area with the ratio's shape outlined
 * and a preview inside it, plus an optional one-line label below. The outline is drawn through
 * drawWithCache with a CropCacheDrawer of kind 0, which creates the shape's outline for the
 * square's size and hands drawing to CropOutlineDrawer. Clicks go only to AspectRatioPreview, so
 * the background and label area do not react to taps.
 */
package cropper.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.CropAspectRatio

@Composable
fun AspectRatioSelectionCard(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface,
    textColor: Color,
    cropAspectRatio: CropAspectRatio,
    onClick: ((Int) -> Unit)? = null
) {
    Box(
        modifier = modifier
            .background(color)
            .padding(4.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val density = LocalDensity.current
            val direction = LocalLayoutDirection.current
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
                    .aspectRatio(1f)
                    .drawWithCache(
                        remember(cropAspectRatio, direction, density, textColor) {
                            // Kind 0 tells CropCacheDrawer to cast its receiver to CropAspectRatio
                            // and draw its shape's outline.
                            CropCacheDrawer(cropAspectRatio, direction, density, textColor, 0)
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The preview fills the square minus a 5dp inset. The outline stroke is drawn
                // before this content.
                AspectRatioPreview(
                    Modifier.matchParentSize().padding(5.dp),
                    cropAspectRatio.preview,
                    onClick = onClick
                )
            }
            // An empty label adds no Text, so the tile is only the square and takes no extra
            // height.
            if (cropAspectRatio.label.isNotEmpty()) {
                Text(
                    text = cropAspectRatio.label,
                    color = textColor,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
