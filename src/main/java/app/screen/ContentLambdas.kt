// The bodies of ComposableLambdaHolder's lambdas; only lambda6 (TransparentSurfaceContent's content) is used, so the others draw nothing.
package app.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each of these five lambdas emits no UI; each INSTANCE is one shared value, created when its
 * companion is initialized.
 */
internal class ContentLambda1 { companion object { @JvmField val INSTANCE: @Composable () -> Unit = {} } }
internal class ContentLambda2 { companion object { @JvmField val INSTANCE: @Composable () -> Unit = {} } }
internal class ContentLambda3 { companion object { @JvmField val INSTANCE: @Composable () -> Unit = {} } }
internal class ContentLambda4 { companion object { @JvmField val INSTANCE: @Composable () -> Unit = {} } }
internal class ContentLambda5 { companion object { @JvmField val INSTANCE: @Composable () -> Unit = {} } }

/** The add-image icon. */
internal class ContentLambda6 {
    companion object {
        /**
         * The icon is a fixed 96 dp square, and its null contentDescription marks it as
         * decorative, so accessibility services skip it.
         */
        @JvmField
        val INSTANCE: @Composable () -> Unit = { Icon(Icons.Rounded.AddPhotoAlternate, null, Modifier.size(96.dp)) }
    }
}
