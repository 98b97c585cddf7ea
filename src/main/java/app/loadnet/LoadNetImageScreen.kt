// The load from URL screen: a link typed or pasted, the image behind it shown, saved and shared.
package app.loadnet

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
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
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.welrinor.ShowErrorCoroutine
import coil.compose.AsyncImage
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.PermissionDialog
import common.rememberToolContext
import kotlinx.coroutines.launch
import netimage.SaveNetImageTask
import permissions.PermissionRequester
import results.ResultCallback
import ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadNetImageScreen(
    url: String?,
    onGoBack: () -> Unit,
    viewModel: LoadNetImageViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    val context = rememberToolContext()
    val link = rememberSaveable { mutableStateOf(url.orEmpty()) }
    // Why the image behind the link failed to load, or null; a new link starts again.
    var error by remember(link.value) { mutableStateOf<Throwable?>(null) }
    var loaded by remember(link.value) { mutableStateOf(false) }

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TopAppBar(
                    title = { Text(stringResource(R.string.load_image_from_net)) },
                    navigationIcon = { IconButton(onClick = onGoBack) { Icon(Icons.Rounded.ArrowBack, null) } }
                )
                OutlinedTextField(
                    value = link.value,
                    onValueChange = { link.value = it },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
                // The image behind the link, loaded through the app's Coil loader, while there is a link.
                AnimatedVisibility(link.value.isNotBlank(), Modifier.weight(1f).fillMaxWidth()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        AsyncImage(
                            model = link.value,
                            contentDescription = null,
                            imageLoader = viewModel.imageRepository.imageLoader,
                            modifier = Modifier.fillMaxSize(),
                            onSuccess = { loaded = true },
                            onError = { error = it.result.throwable }
                        )
                        error?.let {
                            Text(
                                stringResource(R.string.smth_went_wrong, it.localizedMessage ?: it.toString()),
                                Modifier.padding(16.dp),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    }
                }
                if (loaded) {
                    Row {
                        IconButton(onClick = {
                            viewModel.shareBitmap(link.value) { context.scope.launch(block = ShowErrorCoroutine(context.host, context.activity, it)) }
                        }) { Icon(Icons.Rounded.Share, null) }
                        IconButton(onClick = {
                            // What StoragePermissionAction's net-image branch does; the screen calls that action once
                            // its file compiles (it waits for the filters tool's classes).
                            val activity = context.activity
                            val denied = Build.VERSION.SDK_INT < 33 && listOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                            ).any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
                            if (denied) {
                                context.permissionDenied.value = true
                            } else {
                                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .forEach { PermissionRequester(activity).request(it) }
                                val callback = ResultCallback(context.onComplete, context.host, activity, context.scope, 13)
                                val job = viewModel.viewModelScope.launch(block = SaveNetImageTask(viewModel, link.value, callback, null))
                                viewModel.isSaving.value = false
                                viewModel.savingJob?.cancel()
                                viewModel.savingJob = job
                                interstitialAdViewModel.adState.adConfigFlow.value?.let { interstitialAdViewModel.showAd(activity, it) }
                            }
                        }) { Icon(Icons.Rounded.Save, null) }
                    }
                }
            }
            if (viewModel._isSaving.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    PermissionDialog(context.permissionDenied, context.activity)
}
