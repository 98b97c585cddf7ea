// The single edit tool's screen: one picked image, shown, zoomed, and saved through the save gate (id 7).
package app.singleedit

import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.ZoomIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.screen.ApplyBitmapLambda
import app.screen.EditScreenItemColumn
import app.screen.LoadUriLambda
import app.screen.clearFocusOnTap
import app.screen.collapseTopBar
import app.welrinor.PermissionGatedAdAction
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ExitDialog
import common.PermissionDialog
import common.ZoomSheet
import common.rememberToolContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locals.LocalSettingsState
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import preview.ImageContainer
import preview.ScreenState
import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel
import theme.LocalDynamicThemeState

/**
 * The uri parameter or a picked image goes through loadUri, the loaded bitmap drives the theme and
 * the zoom sheet, and save hands the view model to the permission and ad gate; the unchecked casts
 * turn the Java suspend lambdas into suspend (CoroutineScope) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleEditScreen(
    uri: Uri?, onGoBack: () -> Unit,
    viewModel: SingleEditViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    // The theme effect below is keyed only on viewModel.bitmap, so changing
    // allowChangeColorByImage alone does not rerun it; the new value applies at the next bitmap.
    val settingsState = LocalSettingsState.current
    // context supplies the activity, toast host, scope, permissionDenied state and onComplete that
    // the loader, the save gate and PermissionDialog share.
    val context = rememberToolContext()
    val activity = context.activity
    val toastHostState = context.host
    val themeState = LocalDynamicThemeState.current
    // Picker loads launch in this scope rather than in a LaunchedEffect, so a later change of uri
    // does not cancel them.
    val scope = context.scope

    // A uri loads through LoadUriLambda (a Java suspend lambda); its load errors go to the toast host.
    val loadUri: suspend CoroutineScope.(Uri?) -> Unit = {
        (LoadUriLambda(it, viewModel, scope, toastHostState, activity, null) as suspend (CoroutineScope) -> Unit).invoke(this)
    }
    // Keyed on uri: a new uri cancels a running load and starts another, while recompositions with
    // the same uri load nothing; a null uri is still passed to loadUri.
    LaunchedEffect(uri) { loadUri(uri) }
    // The theme follows each newly loaded image while the setting allows it.
    LaunchedEffect(viewModel.bitmap) {
        (ApplyBitmapLambda(viewModel, settingsState.allowChangeColorByImage, themeState, null) as suspend (CoroutineScope) -> Unit).invoke(this)
    }
    // A cancelled picker gives nothing and keeps the image loaded.
    val imagePicker = rememberImagePicker(localImagePickerMode(Picker.Single)) { list ->
        list.firstOrNull()?.let { scope.launch { loadUri(it) } }
    }

    // Saveable, so an open dialog stays open across rotation and other activity recreation.
    val showExitDialog = rememberSaveable { mutableStateOf(false) }
    // With an image loaded, back asks for confirmation instead of leaving directly.
    val onBack: () -> Unit = {
        if (viewModel.currentImage() != null) showExitDialog.value = true else onGoBack()
    }
    // The gate saves (with the interstitial when the ad config allows it), then shows the error or "Saved" and
    // the confetti.
    val save: () -> Unit = {
        PermissionGatedAdAction(
            activity, viewModel, interstitialAdViewModel, context.permissionDenied, context.onComplete, toastHostState, scope, 7
        ).invoke()
    }
    val showZoomSheet = rememberSaveable { mutableStateOf(false) }
    // Every orientation other than landscape, including an undefined one, counts as portrait.
    val isPortrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE

    // The top bar collapses once an image shows, and always in landscape, to leave the image the height.
    val topAppBarState = rememberTopAppBarState()
    // Plain remember: after recreation the state starts non-scrollable until the effect below sets
    // it from hasImage.
    val imageState = remember { mutableStateOf(ScreenState(scrollable = false)) }
    val forceCollapse = remember { mutableStateOf(false) }
    // canScroll reads imageState when a scroll happens, so scrolling only moves the bar once an
    // image is shown.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = topAppBarState,
        canScroll = { imageState.value.isScrollable() }
    )
    val hasImage = viewModel.currentImage() != null
    // Reruns only when hasImage or isPortrait changes. Example: the first image loaded in portrait
    // gives scrollable true and forceCollapse false; turning to landscape then sets forceCollapse
    // true.
    LaunchedEffect(hasImage, isPortrait) {
        imageState.value = ScreenState(scrollable = hasImage)
        forceCollapse.value = !isPortrait
        // Both states are set before this call, so collapseTopBar sees this pass's values.
        collapseTopBar(topAppBarState, imageState, forceCollapse)
    }

    // The sheet is composed outside the Surface and reads showZoomSheet, which only the zoom
    // action sets to true here.
    ZoomSheet(viewModel.bitmap, showZoomSheet)

    val focusManager = LocalFocusManager.current
    // Keyed on Unit, the tap handler is installed once and keeps the focusManager from the first
    // composition.
    Surface(
        modifier = Modifier.fillMaxSize().pointerInput(Unit) { clearFocusOnTap(this, focusManager) },
        color = MaterialTheme.colorScheme.background
    ) {
        Box(Modifier.fillMaxSize()) {
            // The connection passes the list's scroll to the top bar, which collapses or expands
            // as the list moves.
            Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
                LargeTopAppBar(
                    title = { Text(stringResource(R.string.single_edit)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBack, null) }
                    },
                    actions = {
                        // Zoom stays disabled until an image is loaded.
                        IconButton(onClick = { showZoomSheet.value = true }, enabled = viewModel.bitmap != null) {
                            Icon(Icons.Rounded.ZoomIn, null)
                        }
                    },
                    scrollBehavior = scrollBehavior
                )
                // weight(1f) gives the list the height left after the top bar and the action row.
                LazyColumn(Modifier.weight(1f).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    item {
                        // While an image loads in place of none, the progress shows where the placeholder was.
                        EditScreenItemColumn(
                            viewModel = viewModel,
                            showHint = viewModel.isLoading.value,
                            hintContent = { CircularProgressIndicator() },
                            resultContent = {
                                ImageContainer(
                                    Modifier, isPortrait, false, viewModel.bitmap, viewModel.currentImage(),
                                    viewModel.isLoading.value, true
                                )
                            },
                            onAddImage = imagePicker::pickImage
                        )
                    }
                }
                // The pick and save buttons exist only while an image is loaded, so save is never
                // offered without one.
                if (viewModel.currentImage() != null) {
                    Row(Modifier.align(Alignment.CenterHorizontally)) {
                        IconButton(onClick = imagePicker::pickImage) { Icon(Icons.Rounded.AddPhotoAlternate, null) }
                        IconButton(onClick = save) { Icon(Icons.Rounded.Save, null) }
                    }
                }
            }
            // done is false while the gate's save runs.
            if (!viewModel.done.value) {
                // Drawn last in the Box, so it covers the centre of the screen over the content.
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
    // ExitDialog reads showExitDialog, which onBack sets to true.
    ExitDialog(showExitDialog, onGoBack)
    // Reads the same permissionDenied state the save gate is given.
    PermissionDialog(context.permissionDenied, activity)
    // System back takes the same onBack as the arrow, so both ask first while an image is loaded.
    BackHandler(onBack = onBack)
}
