// The erase-background screen: open an image, erase or restore it by drawing over it, erase its background
// automatically, undo, share and save it transparent where erased.
package app.screens

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Redo
import androidx.compose.material.icons.automirrored.rounded.Undo
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AutoFixHigh
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke as DrawStroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.welrinor.CompletionCallback
import app.welrinor.PermissionGatedAdAction
import app.welrinor.ShowErrorCallback
import beldaRa.BeldaRaLauncher
import beldaRa.ProcessErasedBitmapCoroutine
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ExitDialog
import common.PermissionDialog
import common.rememberToolContext
import geometry.PixelSize
import kotlinx.coroutines.launch
import locals.LocalSettingsState
import model.FreeDraw
import model.PenBrush
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel
import strokes.Stroke
import theme.LocalDynamicThemeState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BeldaRaScreen(
    uri: Uri?,
    onGoBack: () -> Unit,
    viewModel: BeldaRaViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    val context = rememberToolContext()
    val scope = context.scope
    val onError = ShowErrorCallback(scope, context.host, context.activity, 0)
    LaunchedEffect(uri) { uri?.let { viewModel.openImage(it, onError) } }
    val imagePicker = rememberImagePicker(localImagePickerMode(Picker.Single)) { list ->
        list.firstOrNull()?.let { viewModel.openImage(it, onError) }
    }
    val themeState = LocalDynamicThemeState.current
    val allowChangeColor = LocalSettingsState.current.allowChangeColorByImage
    val original = viewModel._originalState.value
    LaunchedEffect(original) { if (allowChangeColor) original?.let { themeState.updateColorByImage(it) } }

    val result = viewModel._resultBitmapState.value
    val strokes = viewModel._strokesState.value
    // Restore paints the original back where a stroke goes; erase clears it.
    var restore by rememberSaveable { mutableStateOf(false) }
    var strokeWidth by rememberSaveable { mutableFloatStateOf(40f) }
    val showExitDialog = rememberSaveable { mutableStateOf(false) }
    val onBack: () -> Unit = { if (strokes != viewModel._savedState.value) showExitDialog.value = true else onGoBack() }
    // A save that succeeds marks the strokes saved, then the confetti.
    val onSaved = CompletionCallback {
        viewModel._savedState.value = strokes
        context.onComplete()
    }

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TopAppBar(
                    title = {},
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBack, null) } },
                    actions = {
                        IconButton(onClick = viewModel::undo, enabled = strokes.isNotEmpty()) {
                            Icon(Icons.AutoMirrored.Rounded.Undo, null)
                        }
                        IconButton(onClick = viewModel::redo, enabled = viewModel._undoneStrokesState.value.isNotEmpty()) {
                            Icon(Icons.AutoMirrored.Rounded.Redo, null)
                        }
                        if (result != null) {
                            IconButton(onClick = {
                                scope.launch { ProcessErasedBitmapCoroutine(viewModel) { context.onComplete() } }
                            }) { Icon(Icons.Rounded.Share, null) }
                        }
                    }
                )
                Box(Modifier.weight(1f).fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    if (result != null) EraseCanvas(result, strokeWidth, restore, viewModel::addStroke)
                }
                if (result != null) {
                    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        FilterChip(!restore, { restore = false }, { Text(stringResource(R.string.erase)) })
                        FilterChip(restore, { restore = true }, { Text(stringResource(R.string.restore)) })
                    }
                    Slider(strokeWidth, { strokeWidth = it }, Modifier.padding(horizontal = 16.dp), valueRange = 5f..200f)
                    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.auto_erase), Modifier.weight(1f))
                        Switch(viewModel.useAutoErase, viewModel::switchAutoErase)
                    }
                }
                Row {
                    IconButton(onClick = { imagePicker.pickImage() }) { Icon(Icons.Rounded.AddPhotoAlternate, null) }
                    if (result != null) {
                        // Erases the background of what shows now, strokes included.
                        IconButton(onClick = {
                            scope.launch { BeldaRaLauncher(viewModel, viewModel::takeErasedResult, onError) }
                        }) { Icon(Icons.Rounded.AutoFixHigh, null) }
                        IconButton(onClick = {
                            PermissionGatedAdAction(
                                context.activity, viewModel, interstitialAdViewModel, context.permissionDenied,
                                scope, context.host, onSaved, 3
                            ).invoke()
                        }) { Icon(Icons.Rounded.Save, null) }
                    }
                }
            }
            if (viewModel.isLoading || viewModel.isErasing || viewModel.isMaskLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
    ExitDialog(showExitDialog, onGoBack)
    PermissionDialog(context.permissionDenied, context.activity)
    BackHandler(onBack = onBack)
}

/** [bitmap] fitted in its aspect ratio; each drag over it becomes a stroke of [strokeWidth] (thousandths of its width). */
@Composable
private fun EraseCanvas(bitmap: Bitmap, strokeWidth: Float, restore: Boolean, onStroke: (Stroke) -> Unit) {
    // The points of the stroke being drawn.
    val points = remember { mutableStateListOf<Offset>() }
    Box(
        Modifier.aspectRatio(bitmap.width / bitmap.height.toFloat()).pointerInput(restore, strokeWidth) {
            detectDragGestures(
                onDragStart = { points.add(it) },
                onDrag = { change, _ -> points.add(change.position) },
                onDragEnd = {
                    onStroke(Stroke(pathOf(points), PixelSize(size.width, size.height), strokeWidth, 0f, Color.Black, FreeDraw, PenBrush, restore))
                    points.clear()
                }
            )
        }
    ) {
        Image(bitmap.asImageBitmap(), stringResource(R.string.erase_background), Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        Canvas(Modifier.fillMaxSize()) {
            drawPath(pathOf(points), Color.Red.copy(alpha = 0.5f), style = DrawStroke(strokeWidth * size.width / 1000f, cap = StrokeCap.Round))
        }
    }
}
