// The PDF tools screen: images to a PDF, a PDF's pages to images, or a PDF's pages shown; the mode from the nav host or chosen here.
package app.pdftools

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.dispatch.StaggeredGridLambda
import app.navigation.PdfToolsInput
import app.welrinor.ShowErrorCoroutine
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import common.rememberToolContext
import kotlinx.coroutines.launch
import ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel.PdfToolsViewModel

/**
 * Holds the chosen mode and page percent in saveable state, hands any given input to the view
 * model, and leaves the items themselves to StaggeredGridLambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfToolsScreen(
    input: PdfToolsInput?,
    onGoBack: () -> Unit,
    viewModel: PdfToolsViewModel = hiltViewModel(),
    interstitialAdViewModel: InterstitialAdViewModel
) {
    // Supplies the activity, scope and host that the error and ad calls below use.
    val context = rememberToolContext()
    // Starts at the nav host's input; later changes to the argument do not reset it, and null
    // means no mode is chosen yet.
    val mode = rememberSaveable { mutableStateOf(input) }
    // Starts at 100 and is kept across recreation.
    val percent = rememberSaveable { mutableStateOf(100) }
    // Reruns when the input changes; with a null input the view model gets nothing, and failures
    // reported to the callback are shown through ShowErrorCoroutine.
    LaunchedEffect(input) {
        input?.let { viewModel.updateInput(it) { e -> context.scope.launch(block = ShowErrorCoroutine(context.host, context.activity, e)) } }
    }
    // The interstitial shows as a save starts, when the ad config enables it.
    LaunchedEffect(viewModel._isSaving.value) {
        // The effect restarts on each change of the saving state but acts only on true, and only
        // when the ad config flow currently holds a value.
        if (viewModel._isSaving.value) interstitialAdViewModel.adState.adConfigFlow.value?.let { interstitialAdViewModel.showAd(context.activity, it) }
    }
    // Back leaves a mode chosen here for the modes, else the screen.
    val onBack: () -> Unit = { if (input == null && mode.value != null) mode.value = null else onGoBack() }

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                // The arrow uses the same onBack as the system back, so both behave alike.
                TopAppBar(
                    title = { Text(stringResource(R.string.pdf_tools)) },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBack, null) } }
                )
                // Adaptive cells fit as many columns of at least 300dp as the width allows, so a
                // 700dp width gives two.
                LazyVerticalStaggeredGrid(StaggeredGridCells.Adaptive(300.dp), Modifier.weight(1f).fillMaxWidth()) {
                    // The mode and percent go in as state holders, not values.
                    StaggeredGridLambda(viewModel, mode, percent, 14).addGridItems(this)
                }
            }
            // Drawn over the grid because it is composed after the column inside the Box.
            if (viewModel._isSaving.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    // With no input and a chosen mode, the first back clears the mode and a second leaves; with an
    // input, back always leaves.
    BackHandler(onBack = onBack)
}
