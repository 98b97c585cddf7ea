// The filters screen: filters from the list added to the picked images, each value on its slider, masks (a region drawn
// on the image with filters of its own), the result shown and saved.
package app.filters

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navhost.lambdas.StoragePermissionAction
import app.navigation.FiltersInput
import app.screens.DrawCanvas
import app.screens.ShapeChoice
import app.ui.DecodeLambda
import app.welrinor.ShowErrorCallback
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.ToolScreen
import feedback.ErrorDialogs
import filters.FilterEntry
import filters.FilterParam
import filters.FilterProvider
import model.PenBrush
import picker.Picker
import ru.tech.imageresizershrinker.presentation.filters_screen.components.AddMaskSheetViewModel
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterItem
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterMask
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel
import saving.PrimarySaveAction
import saving.SecondarySaveAction
import strokes.Stroke
import kotlin.math.roundToInt

@Composable
fun FiltersScreen(
    input: FiltersInput?,
    onGoBack: () -> Unit,
    viewModel: FilterViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    // The screen must be hosted by a ComponentActivity, because this cast throws otherwise.
    val onError = ShowErrorCallback(
        rememberCoroutineScope(), ErrorDialogs.LocalToastHostState.current, LocalContext.current as ComponentActivity, 0
    )
    // Hands ToolScreen the picked uris, the view model and a multi-image picker. The save lambda
    // treats null uris as a count of 0, so no image or one image picks SecondarySaveAction and
    // only two or more pick PrimarySaveAction. The semicolon after the action's constructor call
    // is needed: without it the following lambda literal would parse as a trailing lambda argument
    // to that call. The returned lambda maps a null result of the action to Unit.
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
        // Remembered inside the content, so it survives recomposition. The add button sets it, and
        // both dismissing and adding clear it.
        val showMaskSheet = remember { mutableStateOf(false) }
        // Filters and masks share one area capped at 280dp, which scrolls once its rows grow
        // taller than that.
        Column(Modifier.fillMaxWidth().heightIn(max = 280.dp).verticalScroll(rememberScrollState())) {
            // Every change goes to the view model with the same onError. An update passes the
            // filter's index and its whole new list of values, not just the one value that moved.
            FilterControls(
                viewModel.filterList, viewModel.filterProvider, { viewModel.addFilter(it, onError) },
                { index, values -> viewModel.updateFilter(index, values, onError) }, { viewModel.removeFilter(it, onError) }
            )
            // Masks are addressed by position only. The label shows index + 1, so index 0 reads as
            // mask 1. Removing a mask renumbers every mask after it.
            viewModel.maskList.forEachIndexed { index, mask -> MaskItem(index, mask) { viewModel.removeMask(index, onError) } }
            // The button stays disabled until the view model has a bitmap, because the sheet below
            // needs an image to draw on.
            TextButton(onClick = { showMaskSheet.value = true }, Modifier.padding(horizontal = 8.dp), enabled = viewModel.bitmap != null) {
                Text(stringResource(R.string.add_mask))
            }
        }
        // Copied into a local so that the null check below can smart-cast it for AddMaskSheet.
        val image = viewModel.bitmap
        // The sheet shows only while both conditions hold. If the bitmap becomes null while the
        // sheet is open, the sheet leaves the composition but the flag stays true, so the sheet
        // returns once an image is back.
        if (showMaskSheet.value && image != null) {
            AddMaskSheet(image, viewModel, onDismiss = { showMaskSheet.value = false }) {
                viewModel.addMask(it, onError)
                showMaskSheet.value = false
            }
        }
    }
}

/** The filters of [items], each with a slider per value and remove, and the list's filters to add. */
@Composable
private fun FilterControls(
    items: List<FilterItem>,
    provider: FilterProvider,
    onAdd: (FilterEntry) -> Unit,
    onUpdate: (Int, List<Float>) -> Unit,
    onRemove: (Int) -> Unit
) {
    // Index is the item's position in items. Both onUpdate and onRemove use it to address the
    // filter.
    items.forEachIndexed { index, item ->
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(item.entry.title), Modifier.weight(1f))
            TextButton(onClick = { onRemove(index) }) { Text(stringResource(R.string.remove_filter)) }
        }
        // values[i] belongs to params[i], so each item's values must have at least as many entries
        // as its entry has params, or the indexing throws.
        item.entry.params.forEachIndexed { i, param ->
            val label = stringResource(param.title)
            // Shows two decimals, so 0.5 reads as "0.50". This format uses the default locale, so
            // the decimal separator can be a comma.
            Text("$label: ${"%.2f".format(item.values[i])}", Modifier.padding(horizontal = 16.dp))
            // The slider only shows item.values[i], so it moves only when the caller stores the
            // new list. Each change copies the values, puts the snapped value at i and hands over
            // the full list. For example, with a step of 0.25, 0.6 becomes 0.6 / 0.25 = 2.4, which
            // rounds to 2 and gives 0.5, then is kept inside the range.
            Slider(
                value = item.values[i],
                onValueChange = { value -> onUpdate(index, item.values.toMutableList().also { it[i] = snap(value, param) }) },
                valueRange = param.range,
                modifier = Modifier.padding(horizontal = 16.dp).semantics { contentDescription = label }
            )
        }
    }
    // The Box anchors the dropdown menu to the add button.
    Box {
        val expanded = remember { mutableStateOf(false) }
        TextButton(onClick = { expanded.value = true }, Modifier.padding(horizontal = 8.dp)) {
            Text(stringResource(R.string.add_filter))
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // One menu item per filter in the provider. Picking one closes the menu before calling
            // onAdd.
            provider.filters.forEach { entry ->
                DropdownMenuItem(
                    text = { Text(stringResource(entry.title)) },
                    onClick = {
                        expanded.value = false
                        onAdd(entry)
                    }
                )
            }
        }
    }
}

/** A mask of the list: its name, the toggle that shows or hides its filters, and remove. */
@Composable
private fun MaskItem(index: Int, mask: FilterMask, onRemove: () -> Unit) {
    // Remembered per composed item and starts collapsed. Masks are composed without keys, so this
    // state belongs to the slot at a position rather than to a particular mask.
    val showFilters = remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.mask, index + 1), Modifier.weight(1f))
        IconButton(
            onClick = { showFilters.value = !showFilters.value },
            colors = IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        ) { Icon(if (showFilters.value) Icons.Rounded.ExpandLess else Icons.Rounded.ExpandMore, null) }
        TextButton(onClick = onRemove) { Text(stringResource(R.string.remove_filter)) }
    }
    // When open, this lists only the titles of the mask's filters, not their values.
    if (showFilters.value) {
        mask.filters.forEach { Text(stringResource(it.entry.title), Modifier.padding(horizontal = 32.dp)) }
    }
}

/**
 * The sheet that adds a mask to [image]: its region drawn with Draw's canvas and shapes, its filters from the list,
 * its preview (the image with those filters inside the region only), and add.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddMaskSheet(image: Bitmap, viewModel: FilterViewModel, onDismiss: () -> Unit, onAdd: (FilterMask) -> Unit) {
    // hiltViewModel scopes this to the surrounding ViewModelStoreOwner, not to the sheet. Strokes
    // and filters left in a dismissed sheet are still there when it reopens, and only the add
    // button clears them.
    val sheet: AddMaskSheetViewModel = hiltViewModel()
    // A fresh list copy taken on each composition. It serves as the effect key, compared by
    // contents, and as the list read by the update callback and by add.
    val filters = sheet.filterList.toList()
    // Any change to the image, the strokes or the filters restarts this effect, cancelling a run
    // still in progress, and stores the masked result as the preview.
    LaunchedEffect(image, sheet.paths, filters) {
        sheet._previewBitmap.value = viewModel.applyMask(image, FilterMask(sheet.paths, filters))
    }
    // Opened whole: the canvas and the filters below it are all used.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // The canvas appears only once the decoded preview is non-null. Its aspect ratio follows
        // the preview, so 400x300 gives 1.33. Each finished stroke is appended with the mask
        // stroke width, white colour and the shape chosen at that moment.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            (DecodeLambda(sheet, 19)() as ImageBitmap?)?.let { preview ->
                DrawCanvas(
                    Modifier.fillMaxWidth().padding(16.dp).aspectRatio(preview.width / preview.height.toFloat()), preview,
                    MASK_STROKE_WIDTH, sheet.shape, Color.White.copy(alpha = 0.5f), false
                ) { path, size -> sheet.paths += Stroke(path, size, MASK_STROKE_WIDTH, 0f, Color.White, sheet.shape, PenBrush, false) }
            }
            // A new shape applies only to strokes drawn afterwards. Strokes already made keep the
            // shape they were built with.
            ShapeChoice(sheet.shape) { sheet.shape = it }
            // Adding fills each value with its param's default, so values line up with params. An
            // update replaces the item at the index but keeps its entry. Remove goes by index.
            FilterControls(
                filters, sheet.filterProvider, { entry -> sheet.filterList += FilterItem(entry, entry.params.map { it.default }) },
                { index, values -> sheet.filterList[index] = FilterItem(filters[index].entry, values) }, { sheet.filterList.removeAt(it) }
            )
            // The mask holds the filters copy and the previous paths list. Reassigning paths and
            // clearing the live filter list therefore leave the added mask unchanged.
            TextButton(onClick = {
                onAdd(FilterMask(sheet.paths, filters))
                // The next mask starts blank.
                sheet.paths = emptyList()
                sheet.filterList.clear()
            }, Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.add_mask))
            }
        }
    }
}

/** The width of a mask's strokes, in thousandths of the image's width. */
private const val MASK_STROKE_WIDTH = 60f

/**
 * [value] snapped to [param]'s step within its range: what StaggeredGridLambda's kind 10 does to the filter slider's
 * value (that kind waits for app.animation.AnimationValue's filter types).
 */
private fun snap(value: Float, param: FilterParam): Float =
    ((value / param.step).roundToInt() * param.step).coerceIn(param.range)
