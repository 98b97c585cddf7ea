// The labels of the filename prefix and suffix buttons.
package main.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lvxingetch.pic.R

/**
 * Content for the set-prefix button: a RowScope lambda of the kind a Button's content slot takes.
 */
object PrefixButtonLabel {
    val instance: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.set_prefix)) }
}

/**
 * The same for the set-suffix button.
 */
object SuffixButtonLabel {
    val instance: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.set_suffix)) }
}
