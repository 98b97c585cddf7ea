// The before/after comparison widget's public entry: resolves the defaults (labels by image mode, the thumb overlay by style) and lays it out.
@file:JvmName("BeforeAfterImageKt")

package app.gesture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.gesture.BeforeAfterLabels.AfterLabel
import app.gesture.BeforeAfterLabels.BeforeLabel

/** [progress] is where the divider stands, 0 to 100 from the start; [onProgressChange] gets the dragged one. */
@Composable
fun BeforeAfterImage(
    modifier: Modifier = Modifier,
    beforeImage: ImageBitmap,
    afterImage: ImageBitmap,
    enableProgressWithTouch: Boolean = true,
    enableZoom: Boolean = true,
    imageMode: LabelAlignment = LabelAlignment.BeforeAfter,
    progress: Float = 50f,
    onProgressChange: ((Float) -> Unit)? = null,
    style: BeforeAfterStyle = BeforeAfterStyle(),
    beforeLabel: @Composable BoxScope.() -> Unit = { BeforeLabel(alignment = imageMode) },
    afterLabel: @Composable BoxScope.() -> Unit = { AfterLabel(alignment = imageMode) },
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    contentDescription: String? = null
) {
    BeforeAfterLayout(
        modifier, beforeImage, afterImage, progress, onProgressChange, enableProgressWithTouch, enableZoom, imageMode,
        alignment, contentScale, contentDescription, beforeLabel, afterLabel
    ) { position -> BeforeAfterOverlay(style, position) }
}
