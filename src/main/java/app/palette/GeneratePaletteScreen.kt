// The generate palette screen: a picked image and its main colours, each copied on a tap; the image goes on to another tool.
package app.palette

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lvxingetch.pic.R
import app.dispatch.DispatchLambda
import common.LoadImageEffect
import feedback.ErrorDialogs
import kotlinx.coroutines.launch
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import ru.tech.imageresizershrinker.presentation.generate_palette_screen.viewModel.GeneratePaletteViewModel
import screen.LocalNavController

/**
 * Keeps the picked Uri and decoded bitmap in the view model; the screen only picks, shows the
 * bitmap and renders the view model's colours as tappable swatches.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneratePaletteScreen(
    uri: Uri?,
    onGoBack: () -> Unit,
    viewModel: GeneratePaletteViewModel = hiltViewModel()
) {
    // The cast throws if the composition's context is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val host = ErrorDialogs.LocalToastHostState.current
    val navController = LocalNavController.current
    // Scope for the toast launched after a copy.
    val scope = rememberCoroutineScope()
    // Runs on first composition and again when the uri argument changes; a null uri leaves any
    // earlier pick in place.
    LaunchedEffect(uri) { uri?.let { viewModel.uri.value = it } }
    // Only the first Uri of the result is used; an empty result, such as a cancelled pick, changes
    // nothing.
    val imagePicker = rememberImagePicker(localImagePickerMode(Picker.Single)) { list -> list.firstOrNull()?.let { viewModel.uri.value = it } }
    val picked = viewModel.uri.value
    // The picked image, loaded as a software bitmap (the app's loader) so that the palette can read its pixels.
    LoadImageEffect(picked, viewModel.imageRepository, viewModel::updateBitmap)

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(stringResource(R.string.generate_palette)) },
                navigationIcon = { IconButton(onClick = onGoBack) { Icon(Icons.Rounded.ArrowBack, null) } },
                actions = {
                    // On to another tool with the same image, in place of this one.
                    if (picked != null) {
                        IconButton(onClick = { DispatchLambda(27, navController, viewModel).invoke() }) {
                            Icon(Icons.Rounded.Edit, stringResource(R.string.single_edit))
                        }
                    }
                    IconButton(onClick = { imagePicker.pickImage() }) { Icon(Icons.Rounded.AddPhotoAlternate, null) }
                }
            )
            // Nothing is drawn until the view model holds a bitmap; the weight gives the image the
            // height left above the swatch row.
            viewModel.bitmap.value?.let {
                Image(it.asImageBitmap(), picked?.lastPathSegment, Modifier.weight(1f).fillMaxWidth().padding(16.dp))
            }
            // Each colour takes an equal share of the row's width through weight(1f).
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                // The mask drops the alpha byte and %06X keeps leading zeros, so 0xFF0000FF
                // becomes "#0000FF" and 0xFF3366CC becomes "#3366CC".
                viewModel.colors.value.forEach { rgb ->
                    val hex = String.format("#%06X", rgb and 0xFFFFFF)
                    Box(
                        Modifier.weight(1f).height(72.dp).background(Color(rgb)).clickable {
                            // The non-null assertion throws if the clipboard service is
                            // unavailable.
                            val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
                            // The hex string is both the clip's label and its text.
                            clipboard.setPrimaryClip(ClipData.newPlainText(hex, hex))
                            scope.launch { host.showToast(activity.getString(R.string.copied), Icons.Rounded.ContentCopy) }
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        // Dark text on light swatches and light on dark: white has luminance 1 and
                        // gets black text, while pure blue, about 0.07, gets white.
                        Text(hex, color = if (Color(rgb).luminance() > 0.5f) Color.Black else Color.White, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}
