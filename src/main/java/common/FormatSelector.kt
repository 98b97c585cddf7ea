// The tools' output format choice: the formats ImageRepository encodes, in app/files/ImageConfig.java's order.
package common

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import image.BmpFormat
import image.ImageFormat
import image.JpegFormat
import image.JpgFormat
import image.PngFormat
import image.WebpFormat

/** [format] null: each image keeps its own, and no chip is selected. */
@Composable
fun FormatSelector(format: ImageFormat?, onFormatChange: (ImageFormat) -> Unit) {
    Row(
        Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        listOf(JpgFormat, JpegFormat, PngFormat, BmpFormat, WebpFormat).forEach {
            FilterChip(selected = it == format, onClick = { onFormatChange(it) }, label = { Text(it.name) })
        }
    }
}
