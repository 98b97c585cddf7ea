// The filters screen: filters from the list added to the picked images, each value on its slider, the result shown and saved.
package app.filters

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navhost.lambdas.StoragePermissionAction
import app.navigation.FiltersInput
import app.welrinor.ScopedLambda
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ToolScreen
import feedback.ErrorDialogs
import filters.FilterParam
import picker.Picker
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel
import saving.PrimarySaveAction
import saving.SecondarySaveAction
import kotlin.math.roundToInt

@Composable
fun FiltersScreen(
    input: FiltersInput?,
    onGoBack: () -> Unit,
    viewModel: FilterViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    val onError = ScopedLambda(
        rememberCoroutineScope(), ErrorDialogs.LocalClipboardJob.current, LocalContext.current as ComponentActivity, 0
    )
    ToolScreen(
        input?.uris, viewModel, Picker.Multiple, onGoBack,
        saveAction = {
            // A list of images saves through the gate's list branch, one image through its one-image branch.
            val action = StoragePermissionAction(
                if ((viewModel.uris.value?.size ?: 0) > 1) PrimarySaveAction else SecondarySaveAction,
                it.activity, viewModel, interstitialAdViewModel, it.permissionDenied, it.scope, it.host, it.onComplete, 1
            );
            { action() ?: Unit }
        }
    ) {
        Column(Modifier.fillMaxWidth().heightIn(max = 280.dp).verticalScroll(rememberScrollState())) {
            viewModel.filterList.forEachIndexed { index, item ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(item.entry.title), Modifier.weight(1f))
                    TextButton(onClick = { viewModel.removeFilter(index, onError) }) { Text(stringResource(R.string.remove_filter)) }
                }
                item.entry.params.forEachIndexed { i, param ->
                    val label = stringResource(param.title)
                    Text("$label: ${"%.2f".format(item.values[i])}", Modifier.padding(horizontal = 16.dp))
                    Slider(
                        value = item.values[i],
                        onValueChange = { value ->
                            viewModel.updateFilter(index, item.values.toMutableList().also { it[i] = snap(value, param) }, onError)
                        },
                        valueRange = param.range,
                        modifier = Modifier.padding(horizontal = 16.dp).semantics { contentDescription = label }
                    )
                }
            }
            Box {
                val expanded = remember { mutableStateOf(false) }
                TextButton(onClick = { expanded.value = true }, Modifier.padding(horizontal = 8.dp)) {
                    Text(stringResource(R.string.add_filter))
                }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    viewModel.filterProvider.filters.forEach { entry ->
                        DropdownMenuItem(
                            text = { Text(stringResource(entry.title)) },
                            onClick = {
                                expanded.value = false
                                viewModel.addFilter(entry, onError)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * [value] snapped to [param]'s step within its range: what StaggeredGridLambda's kind 10 does to the filter slider's
 * value (that kind waits for app.animation.AnimationValue's filter types).
 */
private fun snap(value: Float, param: FilterParam): Float =
    ((value / param.step).roundToInt() * param.step).coerceIn(param.range)
