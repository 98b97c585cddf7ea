// The pieces of EditPresetsSheet and Chip: the sheet's title, text and actions, and the chip's surface.
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shaders.ClickableSurface
import com.lvxingetch.pic.R
import icons.IconHolderNumeric
import style.ButtonStyle
import ui.preference.PreferenceIconContent

object PresetsSheetSlotLambda {
    /** The sheet's title, with the numbers icon. */
    val slotContent: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PreferenceIconContent(IconHolderNumeric.icon.value)
            Text(stringResource(R.string.presets), style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** What the presets are, and a button that closes the sheet. */
@Composable
fun PresetsSheetContent(editPresetsState: MutableState<Boolean>) {
    Text(stringResource(R.string.presets_sub), style = MaterialTheme.typography.bodySmall)
    TextButton({ editPresetsState.value = false }) { Text(stringResource(R.string.close)) }
}

/** The new list typed, and Apply, which hands it to [updatePresets]. */
@Composable
fun PresetsSheetActions(buttonStyle: ButtonStyle, updatePresets: (String) -> Unit) {
    val text = remember { mutableStateOf("") }
    OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        label = { Text(stringResource(R.string.presets_text)) }
    )
    ClickableSurface(
        onClick = { updatePresets(text.value) },
        color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = if (buttonStyle.darkTheme == true) 0.5f else 1f),
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        content = { Text(stringResource(R.string.apply)) }
    )
}

/** The chip's surface in the animated [state] colour, in the content colour Chip provides. */
@Composable
fun ChipContent(selected: Boolean, onClick: () -> Unit, state: State<Color>, content: @Composable () -> Unit) {
    Surface(
        selected = selected,
        onClick = onClick,
        shape = MaterialTheme.shapes.small,
        color = state.value,
        contentColor = LocalContentColor.current
    ) {
        Box(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { content() }
    }
}
