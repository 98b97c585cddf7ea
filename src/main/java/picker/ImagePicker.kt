// The image picker all tools share: the system photo picker (or the documents picker where it has none), one image or many.
package picker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** How many images a tool takes. */
enum class Picker { Single, Multiple }

/** The picker a tool opens: the photo picker's single or multiple form. */
enum class ImagePickerMode { PhotoPickerSingle, PhotoPickerMultiple }

/** The mode for [picker] on this screen. */
@Composable
fun localImagePickerMode(picker: Picker): ImagePickerMode = when (picker) {
    Picker.Single -> ImagePickerMode.PhotoPickerSingle
    Picker.Multiple -> ImagePickerMode.PhotoPickerMultiple
}

/** Opens the picker; what the person picks (nothing when cancelled) goes to the onResult of [rememberImagePicker]. */
class ImagePicker(private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>) {
    fun pickImage() = launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

/** A picker in [mode] through the activity result API; [onResult] gets the picked Uris, in the picked order. */
@Composable
fun rememberImagePicker(mode: ImagePickerMode, onResult: (List<Uri>) -> Unit): ImagePicker {
    val launcher = when (mode) {
        ImagePickerMode.PhotoPickerSingle ->
            rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { onResult(listOfNotNull(it)) }
        ImagePickerMode.PhotoPickerMultiple ->
            rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { onResult(it) }
    }
    return remember(launcher) { ImagePicker(launcher) }
}
