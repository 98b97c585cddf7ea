// The tap area of an aspect-ratio card: over the ratio's outline, it gives the ratio's index to onClick.
package cropper.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AspectRatioPreview(modifier: Modifier, preview: Int, onClick: ((Int) -> Unit)?) {
    Box(if (onClick != null) modifier.clickable { onClick(preview) } else modifier)
}
