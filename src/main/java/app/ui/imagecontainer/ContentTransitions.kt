package app.ui.imagecontainer

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset

/**
 * Each entry is called with one untyped argument and casts it; passing the wrong type throws
 * ClassCastException.
 */
internal enum class ContentTransitions : (Any?) -> Any? {
    fadeTransition {
        fun invoke(
            scope: AnimatedContentTransitionScope<*>
        ): ContentTransform = with(scope) {
            // Fades fully in and out, and leaves size changes unclipped.
            fadeIn(initialAlpha = 0f) togetherWith fadeOut(targetAlpha = 0f) using SizeTransform(clip = false)
        }

        override fun invoke(input: Any?): Any? = invoke(input as AnimatedContentTransitionScope<*>)
    },
    fadeTransitionAlt {
        fun invoke(
            scope: AnimatedContentTransitionScope<*>
        ): ContentTransform = with(scope) {
            fadeIn(initialAlpha = 0f) togetherWith fadeOut(targetAlpha = 0f) using SizeTransform(clip = false)
        }

        override fun invoke(input: Any?): Any? = invoke(input as AnimatedContentTransitionScope<*>)
    },
    offsetConsumer {
        override fun invoke(input: Any?): Any? {
            // The cast only rejects non-Offset input; any Offset is discarded.
            input as Offset
            return Unit
        }
    },
    offsetConsumerAlt {
        override fun invoke(input: Any?): Any? {
            input as Offset
            return Unit
        }
    },
    boundsMapper {
        override fun invoke(
            input: Any?
        ): DragState {
            // Needs at least five Number elements. Elements 3 and 4 go first, then 0 to 2, so [1,
            // 2, 3, 4, 5] gives DragState(4f, 5f, 1f, 2f, 3f).
            val values = input as List<*>
            val first = (values[0] as Number).toFloat()
            val second = (values[1] as Number).toFloat()
            val third = (values[2] as Number).toFloat()
            val fourth = (values[3] as Number).toFloat()
            val fifth = (values[4] as Number).toFloat()
            return DragState(fourth, fifth, first, second, third)
        }
    }
}
