/*
 * Draws one reorderable list row from a ReorderItemData: its title, subtitle and icon, with a
 * drag-handle end icon. invoke() extends BoxScope, so it runs inside a Box, and the caller's
 * isDragging drives both the animated shadow and the animated background tint.
 */
package main.settings

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DragHandle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import model.ReorderItemData
import ui.preference.ButtonLabelContent

class ReorderableItemContent(
    private val item: ReorderItemData,
) {
    @Composable
    operator fun BoxScope.invoke(isDragging: Boolean) {
        val elevation by animateDpAsState(if (isDragging) 16.dp else 0.dp)
        // Feeds only surfaceColorAtElevation, not the shadow: the tint moves from the 1 dp surface
        // colour at rest to the 16 dp one while dragging.
        val backgroundColor by animateDpAsState(if (isDragging) 16.dp else 1.dp)

        ButtonLabelContent(
            title = stringResource(item.titleRes),
            description = stringResource(item.subtitleRes),
            startIcon = item.icon,
            endIcon = Icons.Rounded.DragHandle,
            backgroundColor = MaterialTheme.colorScheme.surfaceColorAtElevation(backgroundColor),
            modifier =
            Modifier
                .fillMaxWidth()
                .shadow(elevation, RoundedCornerShape(16.dp)),
        )
    }
}
