// The delete EXIF screen: picked images saved without their EXIF, their pixels unchanged.
package app.exif

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.welrinor.PermissionGatedAdAction
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ToolScreen
import picker.Picker
import ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel

/**
 * The picker takes several images, and the view model defaults to the one Hilt provides for the
 * nearest ViewModelStoreOwner.
 */
@Composable
fun DeleteExifScreen(
    uris: List<Uri>?,
    onGoBack: () -> Unit,
    viewModel: DeleteExifViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    // Saving passes the activity, scope, host, permission flag and completion callback from the
    // save context, plus both view models, to PermissionGatedAdAction. The empty trailing lambda
    // adds no content of its own.
    ToolScreen(
        uris, viewModel, Picker.Multiple, onGoBack,
        saveAction = {
            PermissionGatedAdAction(it.activity, viewModel, interstitialAdViewModel, it.permissionDenied, it.scope, it.host, it.onComplete, 1)
        }
    ) {}
}
