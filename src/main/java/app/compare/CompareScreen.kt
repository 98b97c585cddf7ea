// The compare screen: two picked images one over the other, split by a divider that is dragged or slid; swap, share.
package app.compare

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.SwapHoriz
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.gesture.BeforeAfterImage
import app.welrinor.ShowErrorCallback
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.rememberToolContext
import imaging.ColorCallback
import kotlinx.coroutines.CoroutineScope
import locals.LocalSettingsState
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import ru.tech.imageresizershrinker.presentation.compare_screen.viewModel.CompareViewModel
import theme.LocalDynamicThemeState

/** [uris] (from navigation) and each pick give the two images compared, the first two of the list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompareScreen(
    uris: List<Uri>?,
    onGoBack: () -> Unit,
    viewModel: CompareViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    val context = rememberToolContext()
    val onError = ShowErrorCallback(context.scope, context.host, context.activity, 0)
    LaunchedEffect(uris) { uris?.let { viewModel.updateUris(it, onError) } }
    val imagePicker = rememberImagePicker(localImagePickerMode(Picker.Multiple)) { viewModel.updateUris(it, onError) }

    // The theme takes the mix of the two images' average colours when the settings allow.
    val themeState = LocalDynamicThemeState.current
    val allowChangeColor = LocalSettingsState.current.allowChangeColorByImage
    LaunchedEffect(viewModel.bitmapPair, allowChangeColor) {
        (CompareThemeColorEffect(viewModel, allowChangeColor, ColorCallback { themeState.seedColor = Color(it) }, null) as suspend (CoroutineScope) -> Unit)
            .invoke(this)
    }

    val pair = viewModel.bitmapPair
    val images = remember(pair) {
        pair?.let { (first, second) -> if (first != null && second != null) first.asImageBitmap() to second.asImageBitmap() else null }
    }
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TopAppBar(
                    title = { Text(stringResource(R.string.compare)) },
                    navigationIcon = { IconButton(onClick = onGoBack) { Icon(Icons.Rounded.ArrowBack, null) } },
                    actions = {
                        if (images != null) {
                            IconButton(onClick = { viewModel.swap() }) { Icon(Icons.Rounded.SwapHoriz, null) }
                            IconButton(onClick = { viewModel.shareBitmap(onError) }) { Icon(Icons.Rounded.Share, null) }
                        }
                    }
                )
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    if (images != null) {
                        BeforeAfterImage(
                            modifier = Modifier.fillMaxSize(),
                            beforeImage = images.first,
                            afterImage = images.second,
                            progress = viewModel.progress,
                            onProgressChange = viewModel::compareAt,
                            contentDescription = stringResource(R.string.compare)
                        )
                    }
                }
                if (images != null) {
                    Slider(
                        value = viewModel.progress,
                        onValueChange = viewModel::compareAt,
                        valueRange = 0f..100f,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                Row {
                    IconButton(onClick = { imagePicker.pickImage() }) { Icon(Icons.Rounded.AddPhotoAlternate, null) }
                }
            }
            if (viewModel.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
