// The sheet that edits the resize presets: a title slot, the content and the actions under it, shown while its state is true.
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [title] is the title slot; [visible] is the sheet's visible state, which closing the sheet sets false. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PresetsSheet(
    content: @Composable () -> Unit,
    title: @Composable () -> Unit,
    visible: MutableState<Boolean>,
    actions: @Composable () -> Unit
) {
    if (!visible.value) return
    ModalBottomSheet(onDismissRequest = { visible.value = false }) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            title()
            content()
            actions()
        }
    }
}
