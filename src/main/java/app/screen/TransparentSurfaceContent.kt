package app.screen

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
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
        content = ComposableLambdaHolder.lambda6
    )
}
