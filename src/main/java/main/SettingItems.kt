// The settings sheet's rows, grouped: one for each stored setting that the tools read, written through the settings repository.
package main

import androidx.annotation.StringRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lvxingetch.pic.R
import icons.IconHolderPrefix
import main.settings.FilenameSettingItemContent
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel
import style.ButtonStyle
import ui.preference.PreferenceIconContent
import ui.preference.PreferenceRowContent
import ui.preference.PreferenceSwitchContent

/**
 * The rows the settings sheet can show; SettingItem's when has one branch for each value, so a new
 * option needs a branch there and a place in a group.
 */
enum class SettingOption { KeepAspect, FilenameAffix }

/**
 * Each group pairs a section title, as a string resource id, with its options; as declared, each
 * option sits in one group only: FilenameAffix under Saving, KeepAspect under Tools.
 */
enum class SettingGroup(@StringRes val title: Int, val options: List<SettingOption>) {
    Saving(R.string.settings_saving, listOf(SettingOption.FilenameAffix)),
    Tools(R.string.settings_tools, listOf(SettingOption.KeepAspect)),
}

object SettingItems {
    /**
     * Draws the row for option alone: it reads the model's settings flow and writes every change
     * through model.updateSettings, so it redraws when the stored settings change instead of
     * keeping its own copy.
     */
    @Composable
    fun SettingItem(modifier: Modifier, group: SettingGroup, option: SettingOption, shape: Shape, model: MainViewModel) {
        // Until the flow gives its first value the row shows the repository's defaults, so a
        // switch may flip once as the stored value arrives.
        val settings by model.settings.collectAsState(model.settingsRepository.defaults)
        // One colour for both the row and its switch, matching the surfaceVariant that TextRow
        // uses.
        val container = MaterialTheme.colorScheme.surfaceVariant
        when (option) {
            // Read by Resize and convert's save (fit or stretch).
            SettingOption.KeepAspect -> PreferenceRowContent(
                modifier = modifier,
                title = stringResource(R.string.keep_aspect_ratio),
                enabled = true,
                subtitle = stringResource(R.string.keep_aspect_ratio_sub),
                elevation = 1f,
                checked = settings.keepAspect,
                clickable = true,
                containerColor = container,
                contentColor = null,
                shape = shape,
                content = {
                    PreferenceSwitchContent(settings.keepAspect, container, { model.updateSettings { toggleKeepAspect() } }, true)
                },
                contentModifier = Modifier,
                isSelected = false,
                onClick = { model.updateSettings { toggleKeepAspect() } }
            )

            // Read by every save: prefix_name_suffix.
            SettingOption.FilenameAffix -> {
                // The typed text lives only in this composition and starts empty each time the row
                // enters it; both buttons share it, so either stores the same text.
                val text = remember { mutableStateOf("") }
                // The buttons get this state too; while it is non-null the field turns red and
                // shows the message, and any keystroke clears it.
                val error = remember { mutableStateOf<String?>(null) }
                // The subtitle shows the stored prefix, empty while none is set, and the suffix,
                // so the current values stay visible beside the new text.
                TextRow(
                    modifier, shape, IconHolderPrefix.icon.value, stringResource(R.string.file_name_affix),
                    stringResource(R.string.file_name_affix_sub, settings.prefix.orEmpty(), settings.suffix)
                ) {
                    OutlinedTextField(
                        value = text.value,
                        onValueChange = { text.value = it; error.value = null },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        label = { Text(stringResource(R.string.file_name_affix_text)) },
                        isError = error.value != null,
                        supportingText = error.value?.let { { Text(stringResource(R.string.file_name_cannot_hold, it)) } }
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The style follows the system's dark mode as isSystemInDarkTheme reports
                        // it.
                        val style = ButtonStyle(isSystemInDarkTheme())
                        // FilenameSettingItemContent gives a composable that the trailing () calls
                        // at once; this one stores through storePrefix, and its call differs from
                        // the suffix one only in the last argument, 0 against 1.
                        FilenameSettingItemContent(style, { model.updateSettings { storePrefix(it) } }, text, error, 0, 0)()
                        FilenameSettingItemContent(style, { model.updateSettings { storeSuffix(it) } }, text, error, 0, 1)()
                    }
                }
            }
        }
    }

    /** A row with an icon, a title and a subtitle over the [content] that edits it. */
    @Composable
    private fun TextRow(
        modifier: Modifier,
        shape: Shape,
        icon: ImageVector,
        title: String,
        subtitle: String,
        content: @Composable () -> Unit
    ) {
        // The caller's modifier gets the outer padding and the caller's shape clips the card, so
        // rows in a group can differ in shape.
        Surface(modifier.padding(horizontal = 16.dp, vertical = 4.dp), shape = shape, color = MaterialTheme.colorScheme.surfaceVariant) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PreferenceIconContent(icon)
                    Column {
                        Text(title, style = MaterialTheme.typography.titleMedium)
                        Text(subtitle, style = MaterialTheme.typography.bodySmall)
                    }
                }
                // The editor sits under the header in the same column, 8 dp below it.
                content()
            }
        }
    }
}
