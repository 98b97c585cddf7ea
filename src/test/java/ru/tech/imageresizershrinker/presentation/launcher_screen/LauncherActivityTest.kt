// The start: consent on the first start only, Agree on through the splash ad to the main screen, Exit, a failed splash.
package ru.tech.imageresizershrinker.presentation.launcher_screen

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lvxingetch.pic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun loadAgain() {
        TTAdSdk.failSplashLoad = false
    }

    private fun start(): ActivityController<LauncherActivity> = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    private fun LauncherActivity.waitFor(consent: Boolean = false, splash: Boolean = false) = compose.waitUntil(5000) {
        compose.waitForIdle()
        (consent && compose.onAllNodesWithText(getString(R.string.agree)).fetchSemanticsNodes().isNotEmpty()) ||
            (splash && splashAdViewModel.splashViewState.value != null) || isFinishing
    }

    private fun LauncherActivity.assertEndsAtMain() {
        assertTrue(isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className)
    }

    @Test
    fun consentOnFirstStartOnlyThenSplashToMain() {
        val first = start()
        first.get().run {
            waitFor(consent = true)
            compose.onNodeWithText("Privacy policy", substring = true).performTouchInput { click(Offset(10f, 10f)) }
            assertEquals(Intent.ACTION_VIEW, shadowOf(this).nextStartedActivity.action)
            compose.onNodeWithText(getString(R.string.agree)).performClick()
            waitFor(splash = true)
            assertFalse(isFinishing)
            splashAdViewModel.splashViewState.value!!.performClick()
            compose.waitForIdle()
            assertEndsAtMain()
        }
        first.pause().stop().destroy()

        start().get().run {
            waitFor(consent = true, splash = true)
            compose.onNodeWithText(getString(R.string.agree)).assertDoesNotExist()
            splashAdViewModel.splashViewState.value!!.performClick()
            compose.waitForIdle()
            assertEndsAtMain()
        }
    }

    @Test
    fun exitFinishes() {
        start().get().run {
            waitFor(consent = true)
            compose.onNodeWithText(getString(R.string.exit)).performClick()
            compose.waitForIdle()
            assertTrue(isFinishing)
            assertEquals(null, shadowOf(this).nextStartedActivity)
        }
    }

    @Test
    fun failedSplashLoadEndsAtMain() {
        TTAdSdk.failSplashLoad = true
        start().get().run {
            waitFor(consent = true)
            compose.onNodeWithText(getString(R.string.agree)).performClick()
            waitFor(splash = true)
            compose.waitForIdle()
            assertEndsAtMain()
        }
    }
}
