// Starts the app for a person: mvn -B test -Dtest=RunApp (surefire's default includes skip it in plain `mvn test`).
package com.lvxingetch.pic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.tech.imageresizershrinker.presentation.launcher_screen.LauncherActivity
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity
import java.io.File

/**
 * Runs the App and LauncherActivity under Robolectric as Android would, taps Agree on the privacy consent,
 * closes the splash ad, lands on the main screen, prints what each screen shows and writes a PNG of each to
 * target/screens/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = launcher.get()
        val agree = activity.getString(R.string.agree)
        compose.waitUntil(5000) { compose.waitForIdle(); compose.onAllNodesWithText(agree).fetchSemanticsNodes().isNotEmpty() }
        screen("1-consent")
        compose.onNodeWithText(agree).performClick()
        compose.waitUntil(5000) { compose.waitForIdle(); activity.splashAdViewModel.splashViewState.value != null }
        screen("2-splash")
        activity.splashAdViewModel.splashViewState.value!!.performClick()
        compose.waitForIdle()
        val next = shadowOf(activity).nextStartedActivity
        launcher.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        compose.waitForIdle()
        screen("3-main")
    }

    // Prints the screen's text and draws every window that shows (the activity, a sheet) into one PNG.
    private fun screen(name: String) {
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach {
            println(compose.onAllNodes(isRoot())[it].printToString())
        }
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>)
            .filter { it.isShown }
        val bitmap = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val at = IntArray(2)
        windows.forEach {
            it.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            it.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
    }
}
