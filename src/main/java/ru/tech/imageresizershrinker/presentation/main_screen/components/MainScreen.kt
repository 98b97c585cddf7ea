// The main screen: a search field and the settings button over the list of tools; tapping a tool opens its route.
package ru.tech.imageresizershrinker.presentation.main_screen.components

import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lvxingetch.pic.R
import main.SettingGroup
import main.SettingItems
import model.ScreenItem
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel
import screen.ScreenContents

/**
 * The search query filters the tools by their shown title, and a flag opens the settings sheet.
 * Both live in this composable. A tapped tool is passed to onNavigate as its route, a Parcelable.
 */
@Composable
fun MainScreen(onNavigate: (Parcelable) -> Unit) {
    // rememberSaveable keeps the query and the sheet flag across configuration changes and
    // saved-state restores, so a rotation keeps the filter and an open sheet.
    val query = rememberSaveable { mutableStateOf("") }
    val showSettings = rememberSaveable { mutableStateOf(false) }
    // Titles are resolved in the current locale, in the same order as ScreenItem.tools, so
    // titles[i] belongs to tools[i] and the search matches the text the person sees.
    val titles = ScreenItem.tools.map { stringResource(it.title) }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field the row width left after the settings button; the field has
        // no end padding because the button brings its own.
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.weight(1f).padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_here)) },
            leadingIcon = { Icon(Icons.Rounded.Search, contentDescription = null) },
            // The clear control shows only while the query is non-empty.
            trailingIcon = {
                AnimatedVisibility(query.value.isNotEmpty(), enter = fadeIn() + scaleIn(), exit = fadeOut() + scaleOut()) {
                    // Clearing sets the query to empty, which shows every tool again and hides
                    // this button.
                    IconButton(onClick = { query.value = "" }) { Icon(Icons.Rounded.Close, stringResource(R.string.clear)) }
                }
            }
        )
        // This only raises the flag; the sheet itself is composed below, after the list.
        IconButton(onClick = { showSettings.value = true }, Modifier.padding(end = 4.dp)) {
            Icon(Icons.Rounded.Settings, stringResource(R.string.settings))
        }
        }
        // A plain scrolling Column composes every matching tool at once, not only the visible
        // ones.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The query is trimmed and matched case-insensitively anywhere in the title. An empty
            // or blank query matches every title, since contains("") is true. For example, " RES "
            // matches a title "Resize".
            ScreenItem.tools.forEachIndexed { i, item ->
                if (titles[i].contains(query.value.trim(), ignoreCase = true)) {
                    // A tool whose route is null is still listed, but tapping it does nothing.
                    ScreenContents.ItemContent(item) { item.route?.let(onNavigate) }
                }
            }
        }
        // The sheet exists only while the flag is true; dismissing it resets the flag, which
        // removes it from composition.
        if (showSettings.value) SettingsSheet { showSettings.value = false }
    }
}

/** The settings, a row for each stored setting the tools read, in a sheet over the main screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsSheet(onDismiss: () -> Unit) {
    // The activity's view model, as MainActivity holds it.
    val model = viewModel<MainViewModel>(LocalContext.current as ComponentActivity)
    // skipPartiallyExpanded opens the sheet fully at once, so its long scrolling list needs no
    // first drag.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 16.dp)) {
            Text(stringResource(R.string.settings), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
            // Groups appear in the enum's declaration order, each as a coloured title followed by
            // its options in list order.
            SettingGroup.entries.forEach { group ->
                Text(stringResource(group.title), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.primary)
                // Every row gets the same activity-scoped MainViewModel that MainActivity holds,
                // so all rows read and write one shared instance.
                group.options.forEach { SettingItems.SettingItem(Modifier, group, it, RoundedCornerShape(16.dp), model) }
            }
        }
    }
}
