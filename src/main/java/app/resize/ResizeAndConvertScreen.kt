// The resize and convert screen: picked images saved at a width and height, in a format and quality, with or without EXIF.
package app.resize

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.shaders.SaveExifWidget
import app.welrinor.PermissionGatedAdAction
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.FormatSelector
import common.ToolScreen
import image.JpgFormat
import picker.Picker
import ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel
import kotlin.math.roundToInt

@Composable
fun ResizeAndConvertScreen(
    uris: List<Uri>?,
    onGoBack: () -> Unit,
    viewModel: ResizeAndConvertViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    ToolScreen(
        uris, viewModel, Picker.Multiple, onGoBack,
        saveAction = {
            PermissionGatedAdAction(it.activity, viewModel, interstitialAdViewModel, it.permissionDenied, it.scope, it.onComplete, it.host)
        }
    ) {
        Row(Modifier.padding(horizontal = 16.dp)) {
            SizeField(R.string.width, viewModel.width, Modifier.weight(1f).padding(end = 8.dp)) { viewModel.width = it }
            SizeField(R.string.height, viewModel.height, Modifier.weight(1f)) { viewModel.height = it }
        }
        FormatSelector(viewModel.imageFormat) { viewModel.imageFormat = it }
        val format = viewModel.imageFormat ?: JpgFormat
        if (format.canChangeQuality) {
            Text("${stringResource(R.string.quality)}: ${viewModel.quality.roundToInt()}", Modifier.padding(horizontal = 16.dp))
            Slider(viewModel.quality, { viewModel.quality = it.roundToInt().toFloat() }, Modifier.padding(horizontal = 16.dp), valueRange = 1f..100f)
        }
        SaveExifWidget(viewModel.keepExif, format, { viewModel.keepExif = it })
    }
}

/** A size in pixels; empty is 0, the image's own. */
@Composable
private fun SizeField(label: Int, value: Int, modifier: Modifier, onValueChange: (Int) -> Unit) {
    OutlinedTextField(
        value = if (value > 0) value.toString() else "",
        onValueChange = { text -> if (text.isEmpty()) onValueChange(0) else text.toIntOrNull()?.let(onValueChange) },
        label = { Text(stringResource(label)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        modifier = modifier
    )
}
