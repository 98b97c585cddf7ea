/*
 * Renders one tappable surface for editing a filename affix. The constructor's variant picks which
 * of two branches invoke() takes. Each branch builds a FilenameAffixAction over the shared text
 * and error states and hands it to ClickableSurface as the click handler. Both branches use the
 * same fill, content and border colours. They differ only in the number passed to the action and
 * in the label content.
 */
package main.settings

import actions.FilenameAffixAction
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.shaders.ClickableSurface
import style.ButtonStyle
import ui.theme.ColorBlender

class FilenameSettingItemContent(
    private val settingState: ButtonStyle,
    private val onValueChange: (String) -> Unit,
    private val textState: MutableState<String>,
    private val errorState: MutableState<String?>,
    changed: Int,
    // 0 builds the filename prefix button, any other value the filename suffix button
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Any variant other than 0, including negative values, falls through to the suffix branch.
        when (variant) {
            0 -> {
                // remember is keyed on these three objects, so the action is rebuilt only when one
                // of them becomes a different instance. A change to settingState alone keeps the
                // same action.
                val onClick = remember(onValueChange, textState, errorState) {
                    FilenameAffixAction(1, textState, errorState, onValueChange)
                }
                // Alpha drops to 0.5 only when darkTheme is exactly true; false and null both keep
                // full opacity.
                ClickableSurface(
                    onClick = onClick,
                    color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = if (settingState.darkTheme == true) 0.5f else 1f),
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    borderColor =
                    ColorBlender.blend(
                        MaterialTheme.colorScheme,
                        0f,
                        MaterialTheme.colorScheme.secondaryContainer,
                        1,
                    ),
                    content = PrefixButtonLabel.instance,
                )
            }

            else -> {
                val onClick = remember(onValueChange, textState, errorState) {
                    FilenameAffixAction(2, textState, errorState, onValueChange)
                }
                // Uses the same colour arguments as the prefix branch, so the two buttons differ
                // only in their label and in the number given to the action.
                ClickableSurface(
                    onClick = onClick,
                    color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = if (settingState.darkTheme == true) 0.5f else 1f),
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    borderColor =
                    ColorBlender.blend(
                        MaterialTheme.colorScheme,
                        0f,
                        MaterialTheme.colorScheme.secondaryContainer,
                        1,
                    ),
                    content = SuffixButtonLabel.instance,
                )
            }
        }
    }
}
