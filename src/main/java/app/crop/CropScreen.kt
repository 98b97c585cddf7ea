// The crop screen: one picked image, cropped by a frame of a chosen aspect ratio (and cut to a chosen shape), saved
// through the image repository with the interstitial, or shared.
package app.crop

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CropAspectRatio
import app.cropper.Cropper
import app.shapes.CloverShapeHolder
import app.shapes.DavidStarShapeHolder
import app.shapes.KotlinShapeHolder
import app.shapes.OctagonShapeHolder
import app.shapes.OvalShapeHolder
import app.shapes.PentagonShapeHolder
import app.shapes.SquircleShapeHolder
import app.welrinor.ShowErrorCallback
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ExitDialog
import common.rememberToolContext
import cropper.ui.AspectRatioSelectionCard
import cropsettings.CropProperties
import kotlinx.coroutines.launch
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import results.ResultCallback
import ru.tech.imageresizershrinker.presentation.crop_screen.viewModel.CropViewModel

/** The shapes offered, each with its name: the rectangle (no cut) first, then the app/shapes holders' shapes. */
private val shapes = listOf(
    null to R.string.shape_rectangle,
    OvalShapeHolder.shape to R.string.shape_oval,
    SquircleShapeHolder.shape to R.string.shape_squircle,
    OctagonShapeHolder.shape to R.string.shape_octagon,
    PentagonShapeHolder.shape to R.string.shape_pentagon,
    CloverShapeHolder.shape to R.string.shape_clover,
    DavidStarShapeHolder.shape to R.string.shape_david_star,
    KotlinShapeHolder.shape to R.string.shape_kotlin
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CropScreen(
    uri: Uri?,
    onGoBack: () -> Unit,
    viewModel: CropViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    val context = rememberToolContext()
    // Load errors go to the toast host.
    val onPicked: (Uri) -> Unit = { viewModel.updateUris(listOf(it), ShowErrorCallback(context.scope, context.host, context.activity, 0)) }
    LaunchedEffect(uri) { uri?.let(onPicked) }
    // A cancelled picker gives nothing and keeps the image loaded.
    val imagePicker = rememberImagePicker(localImagePickerMode(Picker.Single)) { list -> list.firstOrNull()?.let(onPicked) }

    // Saves the crop through the image repository (a new save cancels a running one), shows the interstitial, then
    // the error or "Saved" and the confetti.
    val save: () -> Unit = {
        val callback = ResultCallback(context.onComplete, context.host, context.activity, context.scope, 8)
        viewModel.done.value = false
        viewModel.job?.cancel()
        viewModel.job = viewModel.viewModelScope.launch { callback(viewModel.saveAll()) }
        interstitialAdViewModel.showInterstitialAd(context.activity)
    }
    val showExitDialog = rememberSaveable { mutableStateOf(false) }
    // With an image loaded, back asks for confirmation instead of leaving directly.
    val onBack: () -> Unit = { if (viewModel.currentImage != null) showExitDialog.value = true else onGoBack() }

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TopAppBar(
                    title = { Text(stringResource(R.string.crop)) },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBack, null) } },
                    actions = {
                        // Share shows with an image and bursts the confetti once the share sheet opens.
                        if (viewModel.currentImage != null) {
                            IconButton(onClick = {
                                viewModel.shareBitmap({ context.onComplete() }, ShowErrorCallback(context.scope, context.host, context.activity, 0))
                            }) { Icon(Icons.Rounded.Share, null) }
                        }
                    }
                )
                val image = viewModel.currentImage
                if (image != null) {
                    Cropper(
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        bitmap = image,
                        isEnabled = !viewModel._isSaving.value,
                        onCropChanged = {},
                        onCropValueChanged = {},
                        cropProperties = CropProperties(viewModel.frame, viewModel.aspectRatio)
                    )
                    LazyRow(contentPadding = PaddingValues(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(CropAspectRatio.ratios) { ratio ->
                            val selected = ratio.aspectRatio == viewModel.aspectRatio
                            AspectRatioSelectionCard(
                                modifier = Modifier.width(64.dp).clip(MaterialTheme.shapes.medium),
                                color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
                                textColor = MaterialTheme.colorScheme.onSurface,
                                cropAspectRatio = ratio,
                                onClick = { viewModel.aspectRatio = CropAspectRatio.ratios[it].aspectRatio }
                            )
                        }
                    }
                    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(shapes) { (shape, name) ->
                            val label = stringResource(name)
                            val selected = shape == viewModel.shape
                            Box(
                                Modifier.size(40.dp)
                                    .border(2.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface)
                                    .semantics { contentDescription = label }
                                    .clickable { viewModel.shape = shape },
                                contentAlignment = Alignment.Center
                            ) {
                                Box(Modifier.size(32.dp).clip(shape ?: RectangleShape).background(MaterialTheme.colorScheme.secondary))
                            }
                        }
                    }
                } else {
                    Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                        if (viewModel.isLoading) CircularProgressIndicator()
                    }
                }
                Row(Modifier.align(Alignment.CenterHorizontally)) {
                    IconButton(onClick = imagePicker::pickImage) { Icon(Icons.Rounded.AddPhotoAlternate, null) }
                    if (image != null) IconButton(onClick = save) { Icon(Icons.Rounded.Save, null) }
                }
            }
            if (viewModel._isSaving.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    ExitDialog(showExitDialog, onGoBack)
    BackHandler(onBack = onBack)
}
