/*
 * Builds a button label by mode: 0 shows the agree string and any other mode shows exit, matching
 * LauncherAction's modes.
 */
package app.launcher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.lvxingetch.pic.R
import ru.tech.imageresizershrinker.presentation.launcher_screen.LauncherActivity

fun LauncherButtons(mode: Int, activity: LauncherActivity): @Composable RowScope.() -> Unit = {
    when (mode) {
        0 -> Text(activity.getString(R.string.agree))
        else -> Text(activity.getString(R.string.exit))
    }
}
