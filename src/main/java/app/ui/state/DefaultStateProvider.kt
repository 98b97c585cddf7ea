/*
 * Acts as an ActionCallback whose invoke builds a color list when variant is 0. For any other
 * variant it returns a new MutableState<Boolean>. The companion holds four shared instances, one
 * per variant 0 to 3.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.callbacks.ActionCallback
import app.data.PaletteHolder
import app.util.ListOps

class DefaultStateProvider(private val variant: Int) : ActionCallback<Any?> {

    companion object {
        val COLOR_PALETTE = DefaultStateProvider(0)

        val STATE_FACTORY_1 = DefaultStateProvider(1)
        val STATE_FACTORY_2 = DefaultStateProvider(2)

        val STATE_FACTORY_3 = DefaultStateProvider(3)
    }

    private fun createState(): MutableState<Boolean> {
        // A new state starting at false is made on each call, so separate callers never share one.
        return mutableStateOf(false)
    }

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val explicitColors = listOf(
                    androidx.compose.ui.graphics.Color(0xFFFFFFFF), // White
                    androidx.compose.ui.graphics.Color(0xFF768484),
                    androidx.compose.ui.graphics.Color(0xFF333333),
                    androidx.compose.ui.graphics.Color(0xFF000000)  // Black
                )

                // The palette is read on each invoke, so the result follows its current value.
                val activePalette = PaletteHolder.palette.value
                // The processed palette is limited to 4 and passed as the first argument to
                // concat, with the four fixed colors second.
                ListOps.concat(ListOps.limit(ListOps.prepare(activePalette), 4), explicitColors)
            }

            else -> createState()
        }
    }
}
