// The pick colour screen: an image opened, the colour under a tap or drag shown as hex and swatch, and copied.
package app.pickcolor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lvxingetch.pic.R
import com.selletra.colorpicker.util.HexVisualTransformation
import common.LoadImageEffect
import feedback.ErrorDialogs
import kotlinx.coroutines.launch
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.viewModel.PickColorViewModel

/**
 * Loads the picked image into the view model, then maps each tap or drag point on the shown image
 * to a bitmap pixel whose colour the view model stores.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickColorScreen(
    uri: Uri?,
    onGoBack: () -> Unit,
    viewModel: PickColorViewModel = hiltViewModel()
) {
    // The cast throws if the composition's context is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val host = ErrorDialogs.LocalToastHostState.current
    val scope = rememberCoroutineScope()
    // Runs on first composition and when the uri argument changes; a null uri keeps any earlier
    // pick.
    LaunchedEffect(uri) { uri?.let { viewModel.uri.value = it } }
    // Only the first Uri of the result is used; an empty result changes nothing.
    val imagePicker = rememberImagePicker(localImagePickerMode(Picker.Single)) { list -> list.firstOrNull()?.let { viewModel.uri.value = it } }
    val picked = viewModel.uri.value
    // The colour is cleared before the new bitmap is set, so a colour taken from the previous
    // image is never shown beside the new one.
    LoadImageEffect(picked, viewModel.imageRepository) {
        viewModel.color.value = null
        viewModel.bitmap.value = it
    }
    val bitmap = viewModel.bitmap.value
    val color = viewModel.color.value
    // Hex without the leading '#' and without alpha, e.g. 0xFF00A0FF gives "00A0FF"; with no pick
    // it is empty.
    val hex = color?.let { String.format("%06X", it and 0xFFFFFF) }.orEmpty()

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(stringResource(R.string.pick_color)) },
                navigationIcon = { IconButton(onClick = onGoBack) { Icon(Icons.Rounded.ArrowBack, null) } },
                actions = { IconButton(onClick = { imagePicker.pickImage() }) { Icon(Icons.Rounded.AddPhotoAlternate, null) } }
            )
            // The swatch, hex field and image appear only once a bitmap is loaded.
            if (bitmap != null) {
                Row(
                    Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Transparent until a colour is picked.
                    Box(Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)).background(color?.let { Color(it) } ?: Color.Transparent))
                    // Read-only and ignores edits; the field only displays the hex held in the
                    // view model.
                    OutlinedTextField(
                        value = hex,
                        onValueChange = {},
                        readOnly = true,
                        singleLine = true,
                        visualTransformation = HexVisualTransformation(),
                        modifier = Modifier.weight(1f)
                    )
                    // Does nothing while no colour is picked; otherwise copies the hex with a '#'
                    // prefix under the pick colour label.
                    IconButton(onClick = {
                        if (hex.isNotEmpty()) {
                            // The cast throws if the service is unavailable.
                            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.pick_color), "#$hex"))
                            scope.launch { host.showToast(activity.getString(R.string.copied), Icons.Rounded.ContentCopy) }
                        }
                    }) { Icon(Icons.Rounded.ContentCopy, stringResource(R.string.copy)) }
                }
                // Worked case: a 1000x500 bitmap shown at 400x200 pixels, tapped at (200, 100),
                // gives x = 200*1000/400 = 500 and y = 100*500/200 = 250; the clamp keeps drags
                // past an edge, and a point on the far edge, inside the bitmap.
                Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
                    // The image fills its box exactly, so a point in it scales straight to a pixel.
                    val pick: (Offset, IntSize) -> Unit = { at, size ->
                        val x = (at.x * bitmap.width / size.width).toInt().coerceIn(0, bitmap.width - 1)
                        val y = (at.y * bitmap.height / size.height).toInt().coerceIn(0, bitmap.height - 1)
                        viewModel.color.value = bitmap.getPixel(x, y)
                    }
                    // aspectRatio sizes the image to the bitmap's proportions so no letterbox
                    // offset skews the mapping; both detectors are keyed on the bitmap so they
                    // restart and capture a newly loaded one, and each drag move picks again.
                    Image(
                        bitmap.asImageBitmap(),
                        contentDescription = picked?.lastPathSegment,
                        modifier = Modifier
                            .aspectRatio(bitmap.width.toFloat() / bitmap.height)
                            .pointerInput(bitmap) { detectTapGestures { pick(it, size) } }
                            .pointerInput(bitmap) { detectDragGestures { change, _ -> pick(change.position, size) } }
                    )
                }
            }
        }
    }
    // System back leaves the screen, the same as the arrow.
    BackHandler(onBack = onGoBack)
}
