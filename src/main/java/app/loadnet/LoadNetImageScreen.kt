// The load from URL screen: a link typed or pasted, the image behind it shown, saved and shared.
package app.loadnet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navhost.lambdas.StoragePermissionAction
import app.welrinor.ShowErrorCoroutine
import coil.compose.AsyncImage
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.PermissionDialog
import common.rememberToolContext
import kotlinx.coroutines.launch
import ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel

/**
 * Wires a single link state through the screen: the text field writes it, AsyncImage loads it, and
 * the share and save actions read it once a load for the current link has succeeded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadNetImageScreen(
    url: String?,
    onGoBack: () -> Unit,
    viewModel: LoadNetImageViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    val context = rememberToolContext()
    // Saveable, so the typed link survives recreation; the url argument is read only on first
    // composition, and a null url starts empty, which keeps the image area hidden.
    val link = rememberSaveable { mutableStateOf(url.orEmpty()) }
    // Why the image behind the link failed to load, or null; a new link starts again.
    var error by remember(link.value) { mutableStateOf<Throwable?>(null) }
    // Keyed on the link like error, so each keystroke hides the share and save row until the new
    // link loads.
    var loaded by remember(link.value) { mutableStateOf(false) }

    // The Box lets the saving spinner be drawn over the column, since later children paint on top.
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TopAppBar(
                    title = { Text(stringResource(R.string.load_image_from_net)) },
                    navigationIcon = { IconButton(onClick = onGoBack) { Icon(Icons.Rounded.ArrowBack, null) } }
                )
                // Every edit replaces the link, which resets the error and the loaded flag and
                // hands AsyncImage a new model to load.
                OutlinedTextField(
                    value = link.value,
                    onValueChange = { link.value = it },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
                // The image behind the link, loaded through the app's Coil loader, while there is a link.
                AnimatedVisibility(link.value.isNotBlank(), Modifier.weight(1f).fillMaxWidth()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // A success marks the link as loaded; a failure stores the throwable,
                        // which the text below shows over the same centred box.
                        AsyncImage(
                            model = link.value,
                            contentDescription = null,
                            imageLoader = viewModel.imageRepository.imageLoader,
                            modifier = Modifier.fillMaxSize(),
                            onSuccess = { loaded = true },
                            onError = { error = it.result.throwable }
                        )
                        // The message falls back to the throwable's toString when it has no
                        // localized message.
                        error?.let {
                            Text(
                                stringResource(R.string.smth_went_wrong, it.localizedMessage ?: it.toString()),
                                Modifier.padding(16.dp),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    }
                }
                // Shown only after AsyncImage reported success for the link now in the field.
                if (loaded) {
                    Row {
                        // Shares by link text; whatever the view model passes back to the callback
                        // is shown by launching ShowErrorCoroutine in the tool context's scope.
                        IconButton(onClick = {
                            viewModel.shareBitmap(link.value) { context.scope.launch(block = ShowErrorCoroutine(context.host, context.activity, it)) }
                        }) { Icon(Icons.Rounded.Share, null) }
                        // The link goes in as its state holder rather than its text, along with
                        // the tool context's permission, scope, host and completion pieces.
                        IconButton(onClick = {
                            // The net-image branch: the storage permission, SaveNetImageTask, then the interstitial.
                            StoragePermissionAction(
                                context.activity, viewModel, interstitialAdViewModel, context.permissionDenied, link,
                                context.host, context.scope, context.onComplete, 2
                            ).invoke()
                        }) { Icon(Icons.Rounded.Save, null) }
                    }
                }
            }
            // Reads the view model's saving state, so the spinner appears and disappears as that
            // state changes.
            if (viewModel._isSaving.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    // Composed outside the Surface with the same permissionDenied state that the save action
    // receives.
    PermissionDialog(context.permissionDenied, context.activity)
}
