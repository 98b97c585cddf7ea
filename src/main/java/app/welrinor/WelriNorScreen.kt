// The bytes resize screen: picked images saved each at most a size in KB, in the format chosen.
package app.welrinor

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.FormatSelector
import common.ToolScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import picker.Picker
import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel

/**
 * Needed for casting the SuspendLambda actions below to Kotlin suspend function types.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun WelriNorScreen(
    uris: List<Uri>?,
    onGoBack: () -> Unit,
    viewModel: WelriNorViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    // Multiple picker. Save builds a PermissionGatedAdAction of kind 0 from the activity, the
    // permission-denied state, the scope, the toast host and the onComplete that ToolScreen's save
    // context supplies. Picked images start a coroutine in that context's scope, which runs
    // ImagesSelectedAction with the launched coroutine as its receiver. The theme effect runs
    // UpdateThemeColorAction directly in the scope it is given, passing allowChangeColor as the
    // enabled flag.
    ToolScreen(
        uris, viewModel, Picker.Multiple, onGoBack,
        saveAction = {
            PermissionGatedAdAction(it.activity, viewModel, interstitialAdViewModel, it.permissionDenied, it.scope, it.host, it.onComplete, 0)
        },
        onImagesSelected = { list, context ->
            context.scope.launch {
                (ImagesSelectedAction(list, viewModel, context.scope, context.host, context.activity, null) as suspend (CoroutineScope) -> Unit)
                    .invoke(this)
            }
        },
        themeEffect = { themeState, allowChangeColor ->
            (UpdateThemeColorAction(viewModel, allowChangeColor, themeState, null) as suspend (CoroutineScope) -> Unit).invoke(this)
        }
    ) {
        // Only text that parses as an Int is stored. For example, "512" edited to "51" sets 51,
        // but clearing the field or typing past Int range leaves the old value, so the field shows
        // it again.
        OutlinedTextField(
            value = viewModel.maxKilobytes.toString(),
            onValueChange = { text -> text.toIntOrNull()?.let { viewModel.maxKilobytes = it } },
            label = { Text(stringResource(R.string.max_size_kb)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
        // Shows the view model's format and writes the chosen one back to it.
        FormatSelector(viewModel.imageFormat) { viewModel.imageFormat = it }
    }
}
