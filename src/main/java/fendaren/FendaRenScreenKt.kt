/*
 * Drives a screen that loads images from passed or picked uris into FendaRenViewModel, previews
 * them, and saves or shares them. FendaRenScreen gathers locals, remembers saveable flags for the
 * exit dialog, save spinner, original preview and zoom sheet, and builds callbacks and composable
 * slots; FendaRenContent only arranges those slots and shows the spinner and exit dialog. Loading,
 * picking and saving report failures through ErrorDialogCoroutine in the remembered scope, while
 * completed saves and shares launch the confetti wait. The isPortrait flag switches between a
 * top-bar-plus-row layout and a side column layout.
 */
package fendaren

import android.content.res.Configuration
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.ZoomIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ZoomSheet
import common.defaultScreenState
import effects.LocalConfettiJob
import feedback.ToastHostState
import feedback.ErrorDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locals.LocalSettingsState
import locals.LocalWindowSizeClass
import picker.Picker
import picker.localImagePickerMode
import picker.rememberImagePicker
import preview.ImageContainer
import preview.ScreenState
import ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel
import settings.SettingsState
import theme.LocalDynamicThemeState

// 限制尺寸调整屏幕
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FendaRenScreen(
    uris: List<Uri>?, onGoBack: () -> Unit,
    model: FendaRenViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    val settingsState = LocalSettingsState.current
    // 获取当前上下文和剪贴板作业
    val activity = LocalContext.current as ComponentActivity
    val toastHostState = ErrorDialogs.LocalToastHostState.current
    val themeState = LocalDynamicThemeState.current
    // Read on each composition but captured by the currentImage effect below, so toggling the
    // setting alone does not recolour the theme.
    val allowChangeColor = settingsState.allowChangeColorByImage
    val scope = rememberCoroutineScope()
    val confettiJob = LocalConfettiJob.current
    // Launched in the composition-bound scope, so the wait on confettiJob continues after the
    // click returns but is cancelled when the screen leaves composition.
    val showConfetti: () -> Unit = {
        scope.launch { SuspendActionCoroutine(confettiJob) }
    }

    // Reruns whenever the uris argument changes; a null list loads nothing, and each load error is
    // handed to ErrorDialogCoroutine in a new coroutine in scope.
    LaunchedEffect(uris) {
        uris?.let {
            model.updateUris(it) { e ->
                scope.launch { ErrorDialogCoroutine(toastHostState, activity, e) }
            }
        }
    }
    // Recolours the dynamic theme from the bitmap each time the shown image changes, only when the
    // setting allows it and a bitmap exists.
    LaunchedEffect(model.currentImage) {
        if (allowChangeColor) model.bitmap?.let { themeState.updateColorByImage(it) }
    }

    // An empty result is dropped, so cancelling the picker leaves the current images in place; a
    // non-empty list goes through the same updateUris and error path as the incoming uris.
    val imagePicker = rememberImagePicker(localImagePickerMode(Picker.Multiple)) { list: List<Uri> ->
        list.takeIf { it.isNotEmpty() }?.let {
            model.updateUris(it) { e ->
                scope.launch { ErrorDialogCoroutine(toastHostState, activity, e) }
            }
        }
    }
    val pickImage: () -> Unit = { imagePicker.pickImage() }

    // 记住各种状态
    val showExitDialog = rememberSaveable(init = BooleanStateFactory.forExitDialog)
    // Asks for confirmation only once a bitmap is loaded; with nothing loaded it leaves at once.
    // Both the top bar arrow and BackHandler use this.
    val onBack: () -> Unit = {
        if (model.bitmap != null) showExitDialog.value = true else onGoBack()
    }
    val showSaveLoading = rememberSaveable(init = BooleanStateFactory.forSaving)
    // The interstitial ad is requested first, then the spinner is shown; the save callback always
    // clears the spinner, then picks confetti for a null error or the error dialog otherwise.
    val saveBitmaps: () -> Unit = {
        interstitialAdViewModel.showInterstitialAd(activity)
        showSaveLoading.value = true
        model.saveBitmaps { e ->
            showSaveLoading.value = false
            if (e == null) showConfetti()
            else scope.launch { ErrorDialogCoroutine(toastHostState, activity, e) }
        }
    }
    val focusManager = LocalFocusManager.current
    val showOriginal = rememberSaveable(init = BooleanStateFactory.forOriginal)
    // Portrait unless the device is in landscape with a non-compact width; for example, a
    // landscape phone whose width class is Compact still gets the portrait layout.
    val isPortrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE ||
        LocalWindowSizeClass.current.widthSizeClass == WindowWidthSizeClass.Compact

    // Plain remember, not saveable, so the image screen state starts again from defaultScreenState
    // after the activity is recreated.
    val imageState = remember { mutableStateOf(defaultScreenState()) }
    val scrollState = rememberTopAppBarState()
    // The app bar collapses only while imageState reports scrollable content; canScroll is
    // remembered per imageState holder so it always reads the latest value.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = scrollState,
        canScroll = remember(imageState) { { imageState.value.isScrollable() } }
    )
    // When the content stops being scrollable, the bar is re-expanded by zeroing its height
    // offset, so it does not stay stuck in a collapsed position.
    LaunchedEffect(imageState.value) {
        if (!imageState.value.isScrollable()) scrollState.heightOffset = 0f
    }

    // 按住图片时显示原图
    val imageBlock = @Composable {
        ImageContainer(
            Modifier.pointerInput(showOriginal) {
                // Shows the original while the finger is down; tryAwaitRelease returns on either
                // release or cancellation, and the flag is reset in both cases.
                detectTapGestures(
                    onPress = {
                        showOriginal.value = true
                        tryAwaitRelease()
                        showOriginal.value = false
                    }
                )
            },
            isPortrait, showOriginal.value, model.bitmap, model.currentImage, model.isLoading, true
        )
    }

    val showZoomSheet = rememberSaveable(init = BooleanStateFactory.forZoomSheet)
    val zoomButton = @Composable {
        // Disabled until a bitmap exists, since the sheet would otherwise receive a null bitmap.
        IconButton(onClick = { showZoomSheet.value = true }, enabled = model.bitmap != null) {
            Icon(Icons.Rounded.ZoomIn, null)
        }
    }
    // Share and zoom controls go in the top bar in portrait and at the end of the button strip in
    // landscape, so each appears in exactly one place.
    val actions = @Composable {
        if (model.bitmap != null) {
            IconButton(onClick = { model.shareBitmaps(onComplete = showConfetti) }) {
                Icon(Icons.Rounded.Share, null)
            }
        }
        zoomButton()
    }
    val buttons = @Composable {
        val content = @Composable {
            IconButton(onClick = pickImage) { Icon(Icons.Rounded.AddPhotoAlternate, null) }
            if (model.bitmap != null) {
                IconButton(onClick = saveBitmaps) { Icon(Icons.Rounded.Save, null) }
            }
            if (!isPortrait) actions()
        }
        // The same buttons are laid out horizontally below the image in portrait and stacked
        // vertically in landscape.
        if (isPortrait) Row { content() } else Column { content() }
    }

    // Receives the shared showZoomSheet state that the zoom button sets to true.
    ZoomSheet(model.bitmap, showZoomSheet)

    // 点击空白处时清除焦点
    Surface(
        modifier = Modifier.fillMaxSize().pointerInput(Unit) {
            // Taps on the background clear keyboard focus from any focused field.
            detectTapGestures { focusManager.clearFocus() }
        },
        color = MaterialTheme.colorScheme.background
    ) {
        // The state holders are passed down by reference, so the content reads and writes the same
        // flags that the callbacks above change.
        FendaRenContent(
            scrollBehavior, isPortrait, model, settingsState, showOriginal, showSaveLoading,
            onGoBack, showExitDialog, onBack, actions, buttons, imageBlock, imageState,
            pickImage, scope, toastHostState, activity
        )
    }
}

// 复合本地内容组合
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FendaRenContent(
    scrollBehavior: TopAppBarScrollBehavior,
    isPortrait: Boolean, model: FendaRenViewModel,
    settingsState: SettingsState,
    showOriginal: MutableState<Boolean>,
    showSaveLoading: MutableState<Boolean>, onGoBack: () -> Unit,
    showExitDialog: MutableState<Boolean>,
    onBack: () -> Unit,
    actions: @Composable () -> Unit,
    buttons: @Composable () -> Unit,
    imageBlock: @Composable () -> Unit,
    imageState: MutableState<ScreenState>,
    pickImage: () -> Unit,
    scope: CoroutineScope,
    toastHostState: ToastHostState,
    activity: ComponentActivity
) {
    // The Box stacks the save spinner over the column; nestedScroll feeds the column's scroll into
    // the collapsing top bar's behavior.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
            LargeTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBack, null) }
                },
                actions = { if (isPortrait) actions() },
                scrollBehavior = scrollBehavior
            )
            imageBlock()
            buttons()
        }
        // Visible from the moment saveBitmaps starts until the save callback clears the flag.
        if (showSaveLoading.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    // Dismissing or cancelling only closes the dialog; confirming calls onGoBack directly, which
    // skips the bitmap check in onBack.
    if (showExitDialog.value) {
        AlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showExitDialog.value = false
                    onGoBack()
                }) { Icon(Icons.Rounded.Check, null) }
            },
            dismissButton = {
                TextButton(onClick = { showExitDialog.value = false }) { Icon(Icons.Rounded.Close, null) }
            }
        )
    }
    // System back goes through onBack, so it raises the same exit confirmation as the toolbar
    // arrow whenever a bitmap is loaded.
    BackHandler(onBack = onBack)
}
