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
    };
    // boundsMapper, the zoom library's ZoomableState Saver restore (DragState from a list of five floats), is left
    // out: that library is not in the pom (its other copies here stay listed).
}
