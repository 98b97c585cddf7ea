// The image stitching screen: two or more picked images, in the order set, stitched in a row or a column and saved as one image.
package app.stitching

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.welrinor.PermissionGatedAdAction
import app.welrinor.ShowErrorCallback
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ToolScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import picker.Picker
import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel

/**
 * ToolScreen handles picking, saving and theming through the lambdas passed here; the content adds
 * the controls, each of which writes one viewModel field and then calls stitch() so the result
 * follows every change.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ImageStitchingScreen(
    uris: List<Uri>?,
    onGoBack: () -> Unit,
    viewModel: ImageStitchingViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    // onImagesSelected sets viewModel.onError before launching StitchingListEffect, so the
    // callback is in place when the effect starts; themeEffect updates the theme from the view
    // model's bitmap only when it is non-null and the setting allows it.
    ToolScreen(
        uris, viewModel, Picker.Multiple, onGoBack,
        saveAction = {
            PermissionGatedAdAction(it.activity, viewModel, interstitialAdViewModel, it.permissionDenied, it.scope, it.host, it.onComplete, 4)
        },
        onImagesSelected = { list, context ->
            viewModel.onError = ShowErrorCallback(context.scope, context.host, context.activity, 0)
            context.scope.launch {
                (StitchingListEffect(list, viewModel, null) as suspend (CoroutineScope) -> Unit).invoke(this)
            }
        },
        themeEffect = { themeState, allowChangeColor ->
            (StitchingThemeColorEffect(viewModel, allowChangeColor, themeState, null) as suspend (CoroutineScope) -> Unit).invoke(this)
        }
    ) {
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // false maps to vertical and true to horizontal, so exactly one chip is selected;
            // tapping the selected chip still restitches.
            listOf(false to R.string.vertical, true to R.string.horizontal).forEach { (horizontal, title) ->
                FilterChip(
                    selected = viewModel.horizontal == horizontal,
                    onClick = {
                        viewModel.horizontal = horizontal
                        viewModel.stitch()
                    },
                    label = { Text(stringResource(title)) }
                )
            }
        }
        Row(
            Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedTextField(
                value = viewModel.spacing.toString(),
                onValueChange = { text ->
                    text.toIntOrNull()?.let {
                        // Text that is not an Int, such as "" or "8a", is dropped and the field,
                        // which shows viewModel.spacing, keeps the last valid value; "-5" parses
                        // and is stored.
                        viewModel.spacing = it
                        // Every valid keystroke restitches: typing "12" stitches once for 1 and
                        // again for 12.
                        viewModel.stitch()
                    }
                },
                label = { Text(stringResource(R.string.spacing)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            Text(stringResource(R.string.fit_to_size))
            // Same write-then-stitch pattern as the spacing field.
            Switch(viewModel.fitToSize, onCheckedChange = {
                viewModel.fitToSize = it
                viewModel.stitch()
            })
        }
        // The order of the stitch: each image moves up or down one place.
        val list = viewModel.uris.value.orEmpty()
        // A null uri list gives no rows; rows are numbered from 1 in the current stitch order.
        list.forEachIndexed { i, uri ->
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // A null lastPathSegment prints as "null" in the template.
                Text("${i + 1}. ${uri.lastPathSegment}", Modifier.weight(1f), maxLines = 1)
                // The first row's up button is disabled, so moveImage never gets -1 from here;
                // with three images, up on row 2 calls moveImage(1, 0).
                IconButton(onClick = { viewModel.moveImage(i, i - 1) }, enabled = i > 0) { Icon(Icons.Rounded.ArrowUpward, null) }
                // Down is disabled on the last row; on row 2 of three it calls moveImage(1, 2).
                // These buttons do not call stitch() themselves.
                IconButton(onClick = { viewModel.moveImage(i, i + 1) }, enabled = i < list.lastIndex) {
                    Icon(Icons.Rounded.ArrowDownward, null)
                }
            }
        }
    }
}
