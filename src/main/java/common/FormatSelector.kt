// The tools' output format choice: app/files/ImageConfig.java's format list, in its order.
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.files.ImageConfig
import image.ImageFormat

/** [format] null: each image keeps its own, and no chip is selected. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FormatSelector(format: ImageFormat?, onFormatChange: (ImageFormat) -> Unit) {
    FlowRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        @Suppress("UNCHECKED_CAST")
        (ImageConfig(9).formats as List<ImageFormat>).forEach {
            FilterChip(selected = it == format, onClick = { onFormatChange(it) }, label = { Text(it.name) })
        }
    }
}
