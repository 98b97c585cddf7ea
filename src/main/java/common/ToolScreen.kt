// The frame of the tools that save picked images through the save gate: the top bar, the image, the tool's own
// controls, pick and save, the zoom sheet, and the exit and storage-permission dialogs.
package common

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.ZoomIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import app.welrinor.CompletionCallback
import app.welrinor.ShowErrorCallback
import com.lvxingetch.pic.R
import effects.LocalConfettiJob
import feedback.ToastHostState
import feedback.ErrorDialogs
import fendaren.BooleanStateFactory
import fendaren.SuspendActionCoroutine
import images.ImageRepository
import images.ImageToolViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locals.LocalSettingsState
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import preview.ImageContainer
import theme.DynamicThemeState
import theme.LocalDynamicThemeState

/** What a tool's screen needs to build its save gate and its picker's error callback. */
class ToolContext(
    val activity: ComponentActivity,
    val scope: CoroutineScope,
    val host: ToastHostState,
    /** Raised by the save gate when the storage permissions are missing. */
    val permissionDenied: MutableState<Boolean>,
    /** Bursts the confetti once a save is done. */
    val onComplete: CompletionCallback
)

/**
 * [uris] (from navigation) and each pick go to [onImagesSelected] (by default the view model's updateUris, with
 * its errors on the toast host); the Save button runs what [saveAction] builds, the save gate. [controls] show
 * under the image once one is loaded. Each image shown goes to [themeEffect], which recolours the theme from it
 * when the settings allow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolScreen(
    uris: List<Uri>?,
    model: ImageToolViewModel,
    picker: Picker,
    onGoBack: () -> Unit,
    saveAction: (ToolContext) -> () -> Any,
    onImagesSelected: (List<Uri>, ToolContext) -> Unit = { list, context ->
        model.updateUris(list, ShowErrorCallback(context.scope, context.host, context.activity, 0))
    },
    themeEffect: suspend CoroutineScope.(DynamicThemeState, allowChangeColor: Boolean) -> Unit = { themeState, allowChangeColor ->
        if (allowChangeColor) model.bitmap?.let { themeState.updateColorByImage(it) }
    },
    controls: @Composable ColumnScope.() -> Unit
) {
    val context = rememberToolContext()
    LaunchedEffect(uris) { uris?.let { onImagesSelected(it, context) } }
    val themeState = LocalDynamicThemeState.current
    val allowChangeColor = LocalSettingsState.current.allowChangeColorByImage
    LaunchedEffect(model.currentImage) { themeEffect(themeState, allowChangeColor) }
    val imagePicker = rememberImagePicker(localImagePickerMode(picker)) { onImagesSelected(it, context) }

    val showExitDialog = rememberSaveable(init = BooleanStateFactory.forExitDialog)
    val showOriginal = rememberSaveable(init = BooleanStateFactory.forOriginal)
    val showZoomSheet = rememberSaveable(init = BooleanStateFactory.forZoomSheet)
    val onBack: () -> Unit = { if (model.bitmap != null) showExitDialog.value = true else onGoBack() }

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TopAppBar(
                    title = {},
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBack, null) } },
                    actions = {
                        IconButton(onClick = { showZoomSheet.value = true }, enabled = model.bitmap != null) {
                            Icon(Icons.Rounded.ZoomIn, null)
                        }
                    }
                )
                ImageContainer(
                    Modifier.weight(1f).fillMaxWidth().pointerInput(showOriginal) {
                        detectTapGestures(onPress = {
                            showOriginal.value = true
                            tryAwaitRelease()
                            showOriginal.value = false
                        })
                    },
                    true, showOriginal.value, model.bitmap, model.currentImage, model.isLoading, true
                )
                if (model.bitmap != null) controls()
                Row {
                    IconButton(onClick = { imagePicker.pickImage() }) { Icon(Icons.Rounded.AddPhotoAlternate, null) }
                    if (model.bitmap != null) {
                        IconButton(onClick = { saveAction(context)() }) { Icon(Icons.Rounded.Save, null) }
                    }
                }
            }
            if (model._isSaving.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    ZoomSheet(model.bitmap, showZoomSheet)
    ExitDialog(showExitDialog, onGoBack)
    PermissionDialog(context.permissionDenied, context.activity)
    BackHandler(onBack = onBack)
}

/** This screen's [ToolContext]: its activity, scope and toast host, a permission flag and the confetti. */
@Composable
fun rememberToolContext(): ToolContext {
    val activity = LocalContext.current as ComponentActivity
    val host = ErrorDialogs.LocalToastHostState.current
    val confettiJob = LocalConfettiJob.current
    val scope = rememberCoroutineScope()
    val permissionDenied = remember { mutableStateOf(false) }
    return ToolContext(activity, scope, host, permissionDenied, CompletionCallback {
        scope.launch { SuspendActionCoroutine(confettiJob) }
    })
}

/**
 * Loads [uri] through [repository] (the app's loader, in software, so that its pixels can be read) whenever it changes
 * and hands the image to [onLoaded]; a bad one shows its error instead.
 */
@Composable
fun LoadImageEffect(uri: Uri?, repository: ImageRepository, onLoaded: (Bitmap) -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val host = ErrorDialogs.LocalToastHostState.current
    LaunchedEffect(uri) {
        if (uri == null) return@LaunchedEffect
        try {
            onLoaded(repository.loadImage(uri).image)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorDialogs.showErrorDialog(host, activity, e)
        }
    }
}

/** Asks before leaving with work on the screen: Check leaves through [onGoBack], Close stays. */
@Composable
fun ExitDialog(show: MutableState<Boolean>, onGoBack: () -> Unit) {
    if (!show.value) return
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            TextButton(onClick = {
                show.value = false
                onGoBack()
            }) { Icon(Icons.Rounded.Check, null) }
        },
        dismissButton = { TextButton(onClick = { show.value = false }) { Icon(Icons.Rounded.Close, null) } }
    )
}

/** The save gate saves nothing without the storage permissions (below API 33): asks for them, to save again. */
@Composable
fun PermissionDialog(permissionDenied: MutableState<Boolean>, activity: ComponentActivity) {
    if (!permissionDenied.value) return
    AlertDialog(
        onDismissRequest = { permissionDenied.value = false },
        text = { Text(stringResource(R.string.storage_permission)) },
        confirmButton = {
            TextButton(onClick = {
                permissionDenied.value = false
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 0
                )
            }) { Icon(Icons.Rounded.Check, null) }
        }
    )
}
