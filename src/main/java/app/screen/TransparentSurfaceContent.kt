package app.screen

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.shaders.ClickableSurface

@Composable
internal fun TransparentSurfaceContent(onClick: () -> Unit) {
    // Transparent and shadowless, with the surrounding content color passed through unchanged.
    ClickableSurface(
        onClick = onClick,
        color = Color.Transparent,
        contentColor = LocalContentColor.current,
        shadowEnabled = false,
        // The holder's lambda is compiled composable code: it takes the composer by hand.
        content = { ComposableLambdaHolder.lambda6(currentComposer, 0) }
    )
}
