/*
 * Holds a single shared composable lambda that draws the JxlWarningIcon vector with no content
 * description.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.icons.JxlWarningIcon

class JxlWarningIconLambda {

    companion object {
        /**
         * Built once in the companion, so every caller reuses the same lambda instance.
         */
        val iconContent: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.JxlWarningIcon,
                contentDescription = null
            )
        }
    }
}
