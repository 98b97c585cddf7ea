// The main activity's content: the nav host over the destinations, and a tool's row on the main screen.
package screen

import android.net.Uri
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compare.CompareScreen
import app.crop.CropScreen
import app.exif.DeleteExifScreen
import app.filecipher.FileCipherScreen
import app.filters.FiltersScreen
import app.loadnet.LoadNetImageScreen
import app.palette.GeneratePaletteScreen
import app.navigation.FiltersInput
import app.navigation.PdfToolsInput
import app.pdftools.PdfToolsScreen
import app.pickcolor.PickColorScreen
import app.resize.ResizeAndConvertScreen
import app.screens.BeldaRaScreen
import app.singleedit.SingleEditScreen
import app.screens.DrawScreen
import app.screens.ImagePreviewScreen
import app.stitching.ImageStitchingScreen
import app.welrinor.WelriNorScreen
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import destinations.EmptyTarget
import destinations.ListEntry
import destinations.ListInput
import destinations.ListItem
import destinations.ListPage
import destinations.ListRequest
import destinations.ListSource
import destinations.ListTarget
import destinations.ModeTarget
import destinations.OptionTarget
import destinations.TextTarget
import destinations.UriEntry
import destinations.UriInput
import destinations.UriItem
import destinations.UriRequest
import destinations.UriSource
import destinations.UriTarget
import destinations.UriView
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController
import fendaren.FendaRenScreen
import model.ScreenItem
import ru.tech.imageresizershrinker.presentation.main_screen.components.MainScreen
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel

/** The nav host's controller, for a screen that goes on to another tool itself (generate palette). */
val LocalNavController = staticCompositionLocalOf<NavController<Parcelable>> { error("No nav host") }

/**
 * Holds the main activity's navigation and the main screen's tool row. Shared images reach
 * MainContent through MainViewModel's uris and screen: with screen "pick_color" it goes straight
 * to Pick colour; otherwise they wait until the user picks a tool on the main screen, where
 * withImages rebuilds the picked route around them. For example, two shots and a picked UriEntry
 * give UriEntry(first shot), the second dropped; a ListTarget gets both; ModeTarget and
 * OptionTarget wrap them in FiltersInput and PdfToolsInput.ImagesToPdf; a route of any other class
 * gives null, so it opens as picked and the uris stay waiting.
 */
object ScreenContents {
    /** The main screen and the tools' screens; the tools that save get [interstitialAdViewModel] for their save gate. */
    @Composable
    fun MainContent(viewModel: MainViewModel, interstitialAdViewModel: InterstitialAdViewModel) {
        // The stack starts at EmptyTarget, the main screen, and is typed Parcelable, so every
        // destination here and in withImages is a Parcelable class.
        val navController = rememberNavController<Parcelable>(startDestination = EmptyTarget)
        // Lets system back pop the top destination off this controller's stack.
        NavBackHandler(navController)
        // The colour-picker tile's shot opens Pick colour with it, once.
        LaunchedEffect(viewModel.uris) {
            // Runs on first composition and whenever uris changes; it acts only when screen is
            // "pick_color" and uris has a first entry, so a null or empty list does nothing and
            // any further shots are ignored. Clearing both before navigating stops the next run
            // (uris now null) from opening Pick colour again and keeps the main screen from
            // handing the same shot to another tool.
            if (viewModel.screen == "pick_color") viewModel.uris?.firstOrNull()?.let {
                viewModel.screen = null
                viewModel.uris = null
                // UriInput is the destination the NavHost below maps to PickColorScreen.
                navController.navigate(UriInput(it))
            }
        }
        // Composes the destination on top of the stack; the when is not exhaustive, so a
        // destination class not listed composes nothing. Each screen's onGoBack pops one entry. On
        // the main screen withImages runs only for a non-empty uris, so its uris[0] always exists,
        // and uris are cleared only when the picked route took them. GeneratePaletteScreen is the
        // only screen given LocalNavController.
        NavHost(navController) { destination ->
            when (destination) {
                // Shared images waiting (the Edit-screenshot tile's shot) go to the tool picked next, once.
                EmptyTarget -> MainScreen(onNavigate = { route ->
                    val shared = viewModel.uris?.takeIf { it.isNotEmpty() }?.let { withImages(route, it) }
                    if (shared != null) viewModel.uris = null
                    navController.navigate(shared ?: route)
                })
                is ListEntry -> FendaRenScreen(destination.uris, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is ListTarget -> ResizeAndConvertScreen(destination.uris, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is ListRequest -> WelriNorScreen(destination.uris, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is ListItem -> DeleteExifScreen(destination.uris, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is UriRequest -> BeldaRaScreen(destination.uri, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is UriEntry -> SingleEditScreen(destination.uri, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is UriTarget -> DrawScreen(destination.uri, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is ListInput -> ImageStitchingScreen(destination.uris, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is ListSource -> ImagePreviewScreen(destination.uris, onGoBack = { navController.pop() })
                is OptionTarget -> PdfToolsScreen(destination.option as PdfToolsInput?, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is ListPage -> CompareScreen(destination.uris, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is TextTarget -> LoadNetImageScreen(destination.url, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is UriItem -> CropScreen(destination.uri, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
                is UriSource -> CompositionLocalProvider(LocalNavController provides navController) { GeneratePaletteScreen(destination.uri, onGoBack = { navController.pop() }) }
                is UriView -> FileCipherScreen(destination.uri, onGoBack = { navController.pop() })
                is UriInput -> PickColorScreen(destination.uri, onGoBack = { navController.pop() })
                is ModeTarget -> FiltersScreen(destination.mode as FiltersInput?, onGoBack = { navController.pop() }, interstitialAdViewModel = interstitialAdViewModel)
            }
        }
    }

    /** [route] with [uris] as its images (the first, for a tool of one image), or null for a tool that takes none. */
    private fun withImages(route: Parcelable, uris: List<Uri>): Parcelable? = when (route) {
        is ListTarget -> ListTarget(uris)
        is ListRequest -> ListRequest(uris)
        is ListEntry -> ListEntry(uris)
        is ListItem -> ListItem(uris)
        is ListInput -> ListInput(uris)
        is ListSource -> ListSource(uris)
        is ListPage -> ListPage(uris)
        is UriEntry -> UriEntry(uris[0])
        is UriItem -> UriItem(uris[0])
        is UriTarget -> UriTarget(uris[0])
        is UriRequest -> UriRequest(uris[0])
        is UriInput -> UriInput(uris[0])
        is UriSource -> UriSource(uris[0])
        is UriView -> UriView(uris[0])
        is ModeTarget -> ModeTarget(FiltersInput(uris))
        is OptionTarget -> OptionTarget(PdfToolsInput.ImagesToPdf(uris))
        else -> null
    }

    /**
     * One tool's row on the main screen: the card gives the background and the ListItem inside it
     * takes the click.
     */
    @Composable
    fun ItemContent(item: ScreenItem, onClick: () -> Unit) {
        // 16dp at the sides and 4dp above and below, so stacked rows sit 8dp apart.
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            // A transparent container lets the Card's own colour show behind the row; the icon has
            // a null content description, so the title is the row's only text.
            ListItem(
                headlineContent = { Text(stringResource(item.title)) },
                leadingContent = { Icon(item.icon, contentDescription = null) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
    }
}
