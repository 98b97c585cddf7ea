/*
 * Returns an untyped lambda by mode. Mode 0 opens a URL string through an ACTION_VIEW intent.
 * Other modes give a view factory that makes a FrameLayout and stores it as the activity's
 * adBannerView.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import ru.tech.imageresizershrinker.presentation.launcher_screen.LauncherActivity

fun LauncherLinkHandler(mode: Int, activity: LauncherActivity): Any? = when (mode) {
    0 -> { it: String ->
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(it))
        )
    }

    else -> { _: Context ->
        FrameLayout(activity)
            .apply {
                activity.adBannerView = this
            }
    }
}
