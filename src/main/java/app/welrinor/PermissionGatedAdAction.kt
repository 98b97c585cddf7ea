/*
 * Wraps one screen action as a no-argument function object whose invoke picks a path by actionId.
 * Ids 0-7 first compute a storage-permission flag from WRITE_EXTERNAL_STORAGE and
 * READ_EXTERNAL_STORAGE, but only below API 33. When that flag is set, the branch raises the
 * shared permissionDenied state and stops. Otherwise it starts the screen's save coroutine in that
 * ViewModel's viewModelScope, replaces the model's stored job, and shows an interstitial if an ad
 * config is already loaded. Any other id launches ShowAdAction in the supplied scope and then
 * calls onComplete.
 */
package app.welrinor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import permissions.PermissionRequester
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import adstate.AdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import feedback.ToastHostState
import welrinor.WelriNorAction
import deleteexif.DeleteExifAction
import draw.DrawAction
import beldaRa.SaveErasedLauncher
import stitching.ImageStitchingAction
import fendaren.FendaRenAction
import resizeconvert.ResizeConvertAction
import singleedit.SingleEditAction
import adactions.ShowAdAction
import results.ResultCallback
import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel
import ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel
import ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel
import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel
import ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel
import ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel
import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel

// Ids 0-7 run a screen's save flow behind the storage permission check; any other id launches the ad action.
class PermissionGatedAdAction : () -> Any {
    /**
     * Typed Any because the ad-only constructor stores adRequirement here; ids 0-7 cast it to
     * ComponentActivity and the else branch casts it to a function.
     */
    private val activity: Any
    /**
     * Each of ids 0-7 casts this to one specific ViewModel type, and the else branch casts it to
     * AdState, so pairing an actionId with the wrong object throws ClassCastException inside
     * invoke, not at construction.
     */
    private val viewModel: Any
    /**
     * An InterstitialAdViewModel for ids 0-7, or the countInterstitialAd function in the ad-only
     * form.
     */
    private val adViewModel: Any
    /**
     * Set to true by ids 0-7 when a storage permission is missing; in the ad-only form it is the
     * initiator state passed to ShowAdAction.
     */
    private val permissionDenied: MutableState<Boolean>
    /**
     * Called by the else branch directly and handed to ResultCallback by ids 0-7; a
     * CompletionCallback must be assignable to () -> Any to be stored here.
     */
    private val onComplete: () -> Any
    /**
     * A ToastHostState for ids 0-7, cast back when building ResultCallback, or the popAdUrlState
     * MutableState<Boolean> in the ad-only form.
     */
    private val resultHandler: Any
    /**
     * Used by the else branch to launch the ad coroutine and passed to ResultCallback by ids 0-7;
     * the save itself is launched in the ViewModel's own scope, not in this one.
     */
    private val scope: CoroutineScope
    /**
     * Chooses the branch in invoke; the last two constructors fix it at 6 and 8, the first two
     * take it from the caller.
     */
    private val actionId: Int

    /**
     * Takes the same parameters as the next constructor in another order; Kotlin tells them apart
     * by the types at each position (scope, resultHandler and onComplete), so both call orders
     * resolve.
     */
    constructor(
        activity: ComponentActivity,
        viewModel: ViewModel,
        adViewModel: InterstitialAdViewModel,
        permissionDenied: MutableState<Boolean>,
        scope: CoroutineScope,
        resultHandler: ToastHostState,
        onComplete: CompletionCallback,
        actionId: Int
    ) {
        this.actionId = actionId
        this.activity = activity
        this.viewModel = viewModel
        this.adViewModel = adViewModel
        this.permissionDenied = permissionDenied
        this.scope = scope
        this.resultHandler = resultHandler
        this.onComplete = onComplete
    }

    constructor(
        activity: ComponentActivity,
        viewModel: ViewModel,
        adViewModel: InterstitialAdViewModel,
        permissionDenied: MutableState<Boolean>,
        onComplete: CompletionCallback,
        resultHandler: ToastHostState,
        scope: CoroutineScope,
        actionId: Int
    ) {
        this.actionId = actionId
        this.activity = activity
        this.viewModel = viewModel
        this.adViewModel = adViewModel
        this.permissionDenied = permissionDenied
        this.onComplete = onComplete
        this.resultHandler = resultHandler
        this.scope = scope
    }

    /**
     * Fixes actionId at 6, the branch that casts viewModel to ResizeAndConvertViewModel, so this
     * view model cannot be paired with a different id.
     */
    constructor(
        activity: ComponentActivity,
        viewModel: ResizeAndConvertViewModel,
        adViewModel: InterstitialAdViewModel,
        permissionDenied: MutableState<Boolean>,
        scope: CoroutineScope,
        onComplete: CompletionCallback,
        resultHandler: ToastHostState
    ) {
        this.actionId = 6
        this.activity = activity
        this.viewModel = viewModel
        this.adViewModel = adViewModel
        this.permissionDenied = permissionDenied
        this.scope = scope
        this.onComplete = onComplete
        this.resultHandler = resultHandler
    }

    /**
     * Ad-only form. actionId 8 falls to the else branch of invoke, and the screen slots are
     * reused: activity holds adRequirement, viewModel holds adConfig, adViewModel holds
     * countInterstitialAd, permissionDenied holds initiator and resultHandler holds
     * popAdUrlState.
     */
    constructor(
        scope: CoroutineScope,
        onComplete: () -> Any,
        adRequirement: (Any?) -> Any?,
        adConfig: AdState,
        countInterstitialAd: (Any?) -> Any?,
        initiator: MutableState<Boolean>,
        popAdUrlState: MutableState<Boolean>
    ) {
        this.actionId = 8
        this.scope = scope
        this.onComplete = onComplete
        this.activity = adRequirement
        this.viewModel = adConfig
        this.adViewModel = countInterstitialAd
        this.permissionDenied = initiator
        this.resultHandler = popAdUrlState
    }

    /**
     * Always returns Unit; the result type is Any only to satisfy () -> Any.
     */
    override fun invoke(): Any {
        // Branches 0-7 follow one shape and differ only in the view model type, the action class
        // and the ResultCallback arguments, so a change to the shared steps has to be repeated in
        // all eight.
        when (actionId) {
            0 -> {
                val component = activity as ComponentActivity
                // SDK_INT < 33 short-circuits, so on API 33 and above denied is always false and
                // no permission is checked; on API 30 with write granted but read not granted, the
                // second check fails and denied becomes true.
                val denied = Build.VERSION.SDK_INT < 33 &&
                    (ContextCompat.checkSelfPermission(component, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(component, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                if (!denied) {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).forEach { permission ->
                        PermissionRequester(component).request(permission)
                    }
                }

                // When denied, only the shared flag is raised for the UI to react to; no save job
                // starts and no ad is shown.
                if (denied) {
                    permissionDenied.value = true
                } else {
                    val model = viewModel as WelriNorViewModel
                    // The trailing number is not the action id: id 0 passes 0, id 1 passes 2, id 2
                    // passes 1, id 3 passes 2, id 4 passes 4, id 5 passes 5, id 7 passes 6, and id
                    // 6 uses a different constructor without one.
                    val callback = ResultCallback(onComplete, resultHandler as ToastHostState, component, scope, 0)
                    // Launching in model.viewModelScope ties the save to the ViewModel's lifetime,
                    // so it outlives the caller's scope and is cancelled when the ViewModel is
                    // cleared.
                    val job = model.viewModelScope.launch(block = WelriNorAction(model, callback))
                    model.done.value = false
                    // The new job is created before this line, so cancel reaches only the previous
                    // run; storing the new job right after lets the next invoke cancel this one in
                    // turn, keeping at most one save per model running.
                    model.job?.cancel(null)
                    model.job = job
                    val ads = adViewModel as InterstitialAdViewModel
                    // Reads the flow's current value once, without waiting; if no config has
                    // arrived yet the save still runs and simply no interstitial appears.
                    val adConfig = ads.adState.adConfigFlow.value
                    if (adConfig != null) {
                        // Called right after the save is launched, so the ad and the save proceed
                        // at the same time instead of one after the other.
                        ads.showAd(component, adConfig)
                    }
                }
            }
            1 -> {
                val component = activity as ComponentActivity
                val denied = Build.VERSION.SDK_INT < 33 &&
                    (ContextCompat.checkSelfPermission(component, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(component, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                if (!denied) {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).forEach { permission ->
                        PermissionRequester(component).request(permission)
                    }
                }

                if (denied) {
                    permissionDenied.value = true
                } else {
                    // Same steps as id 0, with DeleteExifViewModel and DeleteExifAction.
                    val model = viewModel as DeleteExifViewModel
                    val callback = ResultCallback(onComplete, resultHandler as ToastHostState, component, scope, 2)
                    val job = model.viewModelScope.launch(block = DeleteExifAction(model, callback))
                    model.done.value = false
                    model.job?.cancel(null)
                    model.job = job
                    val ads = adViewModel as InterstitialAdViewModel
                    val adConfig = ads.adState.adConfigFlow.value
                    if (adConfig != null) {
                        ads.showAd(component, adConfig)
                    }
                }
            }
            2 -> {
                val component = activity as ComponentActivity
                val denied = Build.VERSION.SDK_INT < 33 &&
                    (ContextCompat.checkSelfPermission(component, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(component, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                if (!denied) {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).forEach { permission ->
                        PermissionRequester(component).request(permission)
                    }
                }

                if (denied) {
                    permissionDenied.value = true
                } else {
                    // Same steps as id 0, with DrawViewModel and DrawAction.
                    val model = viewModel as DrawViewModel
                    val imageSaver = ResultCallback(onComplete, resultHandler as ToastHostState, component, scope, 1)
                    val job = model.viewModelScope.launch(block = DrawAction(model, imageSaver))
                    model.done.value = false
                    model.job?.cancel(null)
                    model.job = job
                    val ads = adViewModel as InterstitialAdViewModel
                    val adConfig = ads.adState.adConfigFlow.value
                    if (adConfig != null) {
                        ads.showAd(component, adConfig)
                    }
                }
            }
            3 -> {
                val component = activity as ComponentActivity
                val denied = Build.VERSION.SDK_INT < 33 &&
                    (ContextCompat.checkSelfPermission(component, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(component, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                if (!denied) {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).forEach { permission ->
                        PermissionRequester(component).request(permission)
                    }
                }

                if (denied) {
                    permissionDenied.value = true
                } else {
                    // Same steps as id 0, with BeldaRaViewModel and SaveErasedLauncher.
                    val model = viewModel as BeldaRaViewModel
                    val imageSaver = ResultCallback(onComplete, resultHandler as ToastHostState, component, scope, 2)
                    val job = model.viewModelScope.launch { SaveErasedLauncher(model, imageSaver) }
                    model.done.value = false
                    model.job?.cancel(null)
                    model.job = job
                    val ads = adViewModel as InterstitialAdViewModel
                    val adConfig = ads.adState.adConfigFlow.value
                    if (adConfig != null) {
                        ads.showAd(component, adConfig)
                    }
                }
            }
            4 -> {
                val component = activity as ComponentActivity
                val denied = Build.VERSION.SDK_INT < 33 &&
                    (ContextCompat.checkSelfPermission(component, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(component, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                if (!denied) {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).forEach { permission ->
                        PermissionRequester(component).request(permission)
                    }
                }

                if (denied) {
                    permissionDenied.value = true
                } else {
                    // Same steps as id 0, with ImageStitchingViewModel and ImageStitchingAction.
                    val model = viewModel as ImageStitchingViewModel
                    val imageSaver = ResultCallback(onComplete, resultHandler as ToastHostState, component, scope, 4)
                    val job = model.viewModelScope.launch(block = ImageStitchingAction(model, imageSaver))
                    model.done.value = false
                    model.job?.cancel(null)
                    model.job = job
                    val ads = adViewModel as InterstitialAdViewModel
                    val adConfig = ads.adState.adConfigFlow.value
                    if (adConfig != null) {
                        ads.showAd(component, adConfig)
                    }
                }
            }
            5 -> {
                val component = activity as ComponentActivity
                val denied = Build.VERSION.SDK_INT < 33 &&
                    (ContextCompat.checkSelfPermission(component, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(component, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                if (!denied) {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).forEach { permission ->
                        PermissionRequester(component).request(permission)
                    }
                }

                if (denied) {
                    permissionDenied.value = true
                } else {
                    // Same steps as id 0, with FendaRenViewModel and FendaRenAction.
                    val model = viewModel as FendaRenViewModel
                    val fileSaver = ResultCallback(onComplete, resultHandler as ToastHostState, component, scope, 5)
                    val job = model.viewModelScope.launch(block = FendaRenAction(model, fileSaver))
                    model.done.value = false
                    model.job?.cancel(null)
                    model.job = job
                    val ads = adViewModel as InterstitialAdViewModel
                    val adConfig = ads.adState.adConfigFlow.value
                    if (adConfig != null) {
                        ads.showAd(component, adConfig)
                    }
                }
            }
            6 -> {
                val component = activity as ComponentActivity
                val denied = Build.VERSION.SDK_INT < 33 &&
                    (ContextCompat.checkSelfPermission(component, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(component, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                if (!denied) {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).forEach { permission ->
                        PermissionRequester(component).request(permission)
                    }
                }

                if (denied) {
                    permissionDenied.value = true
                } else {
                    val model = viewModel as ResizeAndConvertViewModel
                    // Only id 6 uses the ResultCallback constructor that takes the scope first and
                    // no trailing number.
                    val imageSaver = ResultCallback(scope, onComplete, resultHandler as ToastHostState, component)
                    val job = model.viewModelScope.launch(block = ResizeConvertAction(model, imageSaver))
                    model.done.value = false
                    model.job?.cancel(null)
                    model.job = job
                    val ads = adViewModel as InterstitialAdViewModel
                    val adConfig = ads.adState.adConfigFlow.value
                    if (adConfig != null) {
                        ads.showAd(component, adConfig)
                    }
                }
            }
            7 -> {
                val component = activity as ComponentActivity
                val denied = Build.VERSION.SDK_INT < 33 &&
                    (ContextCompat.checkSelfPermission(component, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(component, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                if (!denied) {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).forEach { permission ->
                        PermissionRequester(component).request(permission)
                    }
                }

                if (denied) {
                    permissionDenied.value = true
                } else {
                    // Same steps as id 0, with SingleEditViewModel and SingleEditAction.
                    val model = viewModel as SingleEditViewModel
                    val imageSaver = ResultCallback(onComplete, resultHandler as ToastHostState, component, scope, 6)
                    val job = model.viewModelScope.launch(block = SingleEditAction(model, imageSaver))
                    model.done.value = false
                    model.job?.cancel(null)
                    model.job = job
                    val ads = adViewModel as InterstitialAdViewModel
                    val adConfig = ads.adState.adConfigFlow.value
                    if (adConfig != null) {
                        ads.showAd(component, adConfig)
                    }
                }
            }
            else -> {
                // Every id outside 0-7 lands here, including 8 from the ad-only constructor; an
                // instance built by a screen constructor with such an id fails the casts below,
                // since its slots hold a ComponentActivity and a ViewModel instead of functions
                // and an AdState.
                scope.launch(
                    block = ShowAdAction(
                        adRequirement = activity as (Any?) -> Any?,
                        adConfig = viewModel as AdState,
                        countInterstitialAd = adViewModel as (Any?) -> Any?,
                        initiator = permissionDenied,
                        popAdUrlState = resultHandler as MutableState<Boolean>
                    )
                )
                // Runs as soon as launch returns, without waiting for ShowAdAction to finish, so
                // completion is reported while the ad flow may still be running.
                onComplete.invoke()
            }
        }
        return Unit
    }
}
