// The resize and convert screen: picked images saved at a width and height (typed, or a preset percent of the image), in a format and quality, with or without EXIF.
package app.resize

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.shaders.SaveExifWidget
import app.ui.components.Chip
import app.ui.components.EditPresetsSheet
import app.welrinor.PermissionGatedAdAction
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.FormatSelector
import common.ToolScreen
import image.JpgFormat
import images.appSettingsFlow
import kotlinx.coroutines.launch
import picker.Picker
import ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel
import kotlin.math.roundToInt

/**
 * Hands picking, preview and saving to ToolScreen and supplies only the save action and the size,
 * format, quality and EXIF controls shown beneath them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ResizeAndConvertScreen(
    uris: List<Uri>?,
    onGoBack: () -> Unit,
    viewModel: ResizeAndConvertViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    // Multiple images can be picked; the save action is built from the pieces ToolScreen passes
    // in.
    ToolScreen(
        uris, viewModel, Picker.Multiple, onGoBack,
        saveAction = {
            PermissionGatedAdAction(it.activity, viewModel, interstitialAdViewModel, it.permissionDenied, it.scope, it.onComplete, it.host)
        }
    ) {
        // Scrolled within the room the image and the save button leave.
        Column(Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            // The stored presets, each a percent of the image shown; the edit button opens the sheet that stores a new list.
            val settings by remember { viewModel.settingsRepository.appSettingsFlow() }.collectAsState(viewModel.settingsRepository.defaults)
            // Plain remember, so an open sheet does not survive recreation.
            val editPresets = remember { mutableStateOf(false) }
            // Chips wrap onto new lines when they do not fit one row.
            FlowRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Until the settings flow emits, the repository's defaults supply the presets.
                settings.presets.forEach { preset ->
                    val image = viewModel.currentImage
                    // Integer maths truncates: a 1920x1080 image at 50 gives 960x540, and a width
                    // of 1001 gives 500; with no image both are null.
                    val width = image?.let { it.width * preset.value / 100 }
                    val height = image?.let { it.height * preset.value / 100 }
                    // Selected only when both sides match the current size, so with no image no
                    // chip is selected and a tap changes nothing.
                    Chip(width == viewModel.width && height == viewModel.height, {
                        if (width != null && height != null) {
                            viewModel.width = width
                            viewModel.height = height
                        }
                    }) { Text("${preset.value}%") }
                }
                // Opens the sheet through the flag it shares with EditPresetsSheet.
                IconButton({ editPresets.value = true }) { Icon(Icons.Rounded.Edit, stringResource(R.string.edit_presets)) }
            }
            // The new list is stored in the view model's scope, so the store keeps running if this
            // composition leaves.
            EditPresetsSheet(editPresets) { viewModel.viewModelScope.launch { viewModel.settingsRepository.storeOrderList(it) } }
            Row(Modifier.padding(horizontal = 16.dp)) {
                // Each field writes straight to the view model; both sizes are independent, so
                // typing one does not rescale the other.
                SizeField(R.string.width, viewModel.width, Modifier.weight(1f).padding(end = 8.dp)) { viewModel.width = it }
                SizeField(R.string.height, viewModel.height, Modifier.weight(1f)) { viewModel.height = it }
            }
            // A null format is allowed here; the line below reads it as JPG for the quality and
            // EXIF controls.
            FormatSelector(viewModel.imageFormat) { viewModel.imageFormat = it }
            val format = viewModel.imageFormat ?: JpgFormat
            // The quality slider is shown only for formats that report an adjustable quality.
            if (format.canChangeQuality) {
                Text("${stringResource(R.string.quality)}: ${viewModel.quality.roundToInt()}", Modifier.padding(horizontal = 16.dp))
                // Values are rounded as they move, so a drag to 72.6 stores 73, within 1 to 100.
                Slider(viewModel.quality, { viewModel.quality = it.roundToInt().toFloat() }, Modifier.padding(horizontal = 16.dp), valueRange = 1f..100f)
            }
            // Gets the effective format, JPG when none is chosen, alongside the keep-EXIF flag.
            SaveExifWidget(viewModel.keepExif, format, { viewModel.keepExif = it })
        }
    }
}

/** A size in pixels; empty is 0, the image's own. */
@Composable
private fun SizeField(label: Int, value: Int, modifier: Modifier, onValueChange: (Int) -> Unit) {
    // Values of 0 or below show as empty; text that does not parse as an Int, such as "12a" or a
    // number too large, is ignored and the old value stays, while "-5" parses and is passed on,
    // then shows as empty.
    OutlinedTextField(
        value = if (value > 0) value.toString() else "",
        onValueChange = { text -> if (text.isEmpty()) onValueChange(0) else text.toIntOrNull()?.let(onValueChange) },
        label = { Text(stringResource(label)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        modifier = modifier
    )
}
