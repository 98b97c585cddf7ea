/*
 * Builds a button action. Mode 0 clears the privacy flag and hides the privacy prompt, and any
 * other mode finishes the activity.
 */
package app.launcher

import ru.tech.imageresizershrinker.presentation.launcher_screen.LauncherActivity

fun LauncherAction(mode: Int, activity: LauncherActivity): () -> Unit = {
    when (mode) {
        0 -> {
            val viewModel = activity.viewModel
            viewModel.privacyFlag.set(false)
            viewModel.showPrivacy.postValue(false)
        }

        else -> activity.finish()
    }
}
