/*
 * Wraps a Boolean state in a composable callable that draws a transparent, shadowless
 * ClickableSurface filled with AnimatedNavHostContentLambda.content; a click sets the state to
 * true, and the scope argument goes unused.
 */
package fendaren

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.shaders.ClickableSurface

// 动画内容Lambda
class AnimatedContentLambda(private val state: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val transparent = Color.Transparent
        val contentColor = LocalContentColor.current
        // Keyed on the state object, so the same click lambda is reused across recompositions
        // until a different state is passed in.
        val onClick = remember(state) { { state.value = true } }
        // 透明背景的按钮
        ClickableSurface(
            onClick = onClick,
            color = transparent, contentColor = contentColor,
            enableAutoShadow = false,
            content = AnimatedNavHostContentLambda.content
        )
    }
}
