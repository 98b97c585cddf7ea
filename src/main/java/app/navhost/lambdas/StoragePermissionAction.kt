package app.navhost.lambdas

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import feedback.ToastHostState
import results.ResultCallback
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import netimage.SaveNetImageTask
import permissions.PermissionRequester
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel
import ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel
import saving.PrimarySaveAction
import saving.SaveAction
import saving.SecondarySaveAction
import tasks.PrimarySaveTask
import tasks.SecondarySaveTask

/**
 * The untyped fields change role with kind: 1 handles a SaveAction, and any other kind saves a
 * network image. Each cast throws if a field holds the wrong type. (Kind 0 was a copy of
 * Reimagined's rememberNavHostStateImpl init lambda, over its internal NavHostStateImpl; the
 * library runs its own.)
 */
internal class StoragePermissionAction(
    private val first: Any?,
    private val activity: Any?,
    private val filterModel: Any?,
    private val interstitialModel: Any?,
    private val permissionState: Any?,
    private val coroutineScope: Any?,
    private val host: Any?,
    private val callback: Any?,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // Every kind returns Unit; invokeAction switches on kind again.
            1 -> {
                invokeAction()
            }
            else -> {
                invokeAction()
            }
        }

    /**
     * Returns true when the storage permissions are still missing (only checked below API 33);
     * otherwise hands each storage permission to [PermissionRequester].
     */
    private fun needsStoragePermissions(activity: ComponentActivity): Boolean {
        // && binds tighter than ||, so nothing is missing on API 33 and above, or when both
        // permissions are granted.
        val missing = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                activity,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED)
        // Every call that finds nothing missing reports both permissions as granted, not only the
        // first one.
        if (!missing) {
            listOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            ).forEach {
                PermissionRequester(activity).request(it)
            }
        }
        return missing
    }

    private fun invokeAction() {
        when (kind) {
            1 -> {
                val event = first as SaveAction
                val activity: ComponentActivity
                when (event) {
                    is PrimarySaveAction -> {
                        activity = this.activity as ComponentActivity
                        // A missing permission only raises the flag and returns, so no save starts
                        // and no ad is shown.
                        if (needsStoragePermissions(activity)) {
                            (permissionState as MutableState<Boolean>).value = true
                            return
                        }
                        val model = filterModel as FilterViewModel
                        val action = ResultCallback(
                            callback as () -> Any,
                            host as ToastHostState,
                            activity,
                            coroutineScope as CoroutineScope,
                            3
                        )
                        // The new job is launched before the old one is cancelled; job
                        // always ends up holding the latest job.
                        val job = model.viewModelScope.launch(block = PrimarySaveTask(model, action, null))
                        model.done.value = false
                        model.job?.cancel()
                        model.job = job
                    }

                    is SecondarySaveAction -> {
                        activity = this.activity as ComponentActivity
                        if (needsStoragePermissions(activity)) {
                            (permissionState as MutableState<Boolean>).value = true
                            return
                        }
                        val model = filterModel as FilterViewModel
                        val action = ResultCallback(
                            callback as () -> Any,
                            host as ToastHostState,
                            activity,
                            coroutineScope as CoroutineScope,
                            3
                        )
                        // Here the previous job is cancelled before the new one is launched.
                        model.done.value = false
                        model.job?.cancel()
                        model.job = model.viewModelScope.launch(block = SecondarySaveTask(model, action, null))
                    }

                    else -> return
                }
                // Reached only after a save job was started; no ad is shown while adConfig is
                // null.
                val adModel = interstitialModel as InterstitialAdViewModel
                adModel.adState.adConfigFlow.value?.let {
                    adModel.showAd(
                        activity,
                        it
                    )
                }
            }

            else -> {
                // In this kind, first is the activity, activity holds the view model,
                // interstitialModel is the permission flag and permissionState holds the link.
                // coroutineScope holds the host here, and host the coroutine scope.
                val activity = first as ComponentActivity
                if (needsStoragePermissions(activity)) {
                    (interstitialModel as MutableState<Boolean>).value = true
                } else {
                    val model = this.activity as LoadNetImageViewModel
                    // Read when the action runs, so the state's current value is used.
                    val link = (permissionState as MutableState<String>).value
                    val loadCallback = ResultCallback(
                        callback as () -> Any,
                        coroutineScope as ToastHostState,
                        activity,
                        host as CoroutineScope,
                        13
                    )
                    // Cleared before the launch: the task sets it as it starts, and keeps it until it ends.
                    model.isSaving.value = false
                    val job = model.viewModelScope.launch(block = SaveNetImageTask(model, link, loadCallback, null))
                    model.savingJob?.cancel()
                    model.savingJob = job
                    // In this kind, filterModel holds the ad view model.
                    val adModel = filterModel as InterstitialAdViewModel
                    adModel.adState.adConfigFlow.value?.let {
                        adModel.showAd(
                            activity,
                            it
                        )
                    }
                }
            }
        }
    }
}
