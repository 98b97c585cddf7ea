// The image cropper's area: all the space it is given, with a checkerboard behind, so that transparent parts of an
// image show as such.
package common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun Modifier.cropperBackground(): Modifier = fillMaxSize().drawBehind {
    val cell = 8.dp.toPx()
    drawRect(Color.White)
    var y = 0
    while (y * cell < size.height) {
        var x = y % 2
        while (x * cell < size.width) {
            drawRect(Color.LightGray, Offset(x * cell, y * cell), Size(cell, cell))
            x += 2
        }
        y++
    }
}
