// The start: consent on the first start only, Agree on through the config's splash ad to the main screen, a config with the splash off, Exit, a failed splash.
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
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lvxingetch.pic.R
import network.BackendService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Kept so loadAgain can point BackendService.baseUrl back after each test, since the server it
     * is set to is stopped there.
     */
    private val defaultUrl = BackendService.baseUrl
    /**
     * The server reads this file on each config request, so calling config() before start()
     * decides what the launcher receives.
     */
    private val configFile = File.createTempFile("ad-config", ".json").apply { deleteOnExit() }
    private val server = BackendServer(configFile)

    @Before
    fun startServer() {
        config(splash = true)
        // Port 0 lets the server bind any free loopback port; the port it returns goes into the
        // base URL that the app's backend calls use.
        BackendService.baseUrl = "http://127.0.0.1:${server.start(0)}/"
    }

    @After
    fun loadAgain() {
        // failSplashLoad is static and is read by the splash loader at each load, so it is cleared
        // after every test, including failedSplashLoadEndsAtMain.
        TTAdSdk.failSplashLoad = false
        server.stop()
        BackendService.baseUrl = defaultUrl
    }

    /**
     * The splash's adId, splash-code, is the slot id that the eCPM report is expected to carry;
     * the splash argument toggles only splashAd.isEnable.
     */
    private fun config(splash: Boolean) = configFile.writeText(
        """{"isEnable":true,"csjAppId":"app","splashAd":{"adId":"splash-code","doudiAdn":"pangle","doudiCodeId":"fallback","isEnable":$splash}}"""
    )

    private fun start(): ActivityController<LauncherActivity> = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    /**
     * Ends when any asked-for condition holds, or as soon as the activity is finishing, so
     * waitFor(splash = true) also returns when the launcher skips or fails the splash and goes
     * straight on; it fails after 5000 ms.
     */
    private fun LauncherActivity.waitFor(consent: Boolean = false, splash: Boolean = false) = compose.waitUntil(5000) {
        compose.waitForIdle()
        (consent && compose.onAllNodesWithText(getString(R.string.agree)).fetchSemanticsNodes().isNotEmpty()) ||
            (splash && splashAdViewModel.splashViewState.value != null) || isFinishing
    }

    private fun LauncherActivity.assertEndsAtMain() {
        assertTrue(isFinishing)
        // nextStartedActivity takes the intent off Robolectric's queue, so any earlier start must
        // already have been taken for this to see MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className)
    }

    @Test
    fun consentOnFirstStartOnlyThenSplashToMain() {
        val first = start()
        first.get().run {
            waitFor(consent = true)
            compose.onNodeWithText("Privacy policy", substring = true).performTouchInput { click(Offset(10f, 10f)) }
            // Taking the browser intent here clears it from the queue before assertEndsAtMain
            // reads the next start.
            assertEquals(Intent.ACTION_VIEW, shadowOf(this).nextStartedActivity.action)
            compose.onNodeWithText(getString(R.string.agree)).performClick()
            waitFor(splash = true)
            assertFalse(isFinishing)
            // The shown splash reports its eCPM with the slot it was loaded for: the config's code id.
            compose.waitUntil(5000) { compose.waitForIdle(); server.ecpmReports.any { "\"slotId\":\"splash-code\"" in it } }
            // Clicking the splash view makes it report a close, after which the launcher is
            // expected to have moved on to MainActivity.
            splashAdViewModel.splashViewState.value!!.performClick()
            compose.waitForIdle()
            assertEndsAtMain()
        }
        // Destroying the first launcher makes the second start a fresh launch that sees only the
        // stored consent.
        first.pause().stop().destroy()

        start().get().run {
            // Waits for whichever appears first; the next line then proves that it was the splash
            // and not the consent.
            waitFor(consent = true, splash = true)
            compose.onNodeWithText(getString(R.string.agree)).assertDoesNotExist()
            splashAdViewModel.splashViewState.value!!.performClick()
            compose.waitForIdle()
            assertEndsAtMain()
        }
    }

    @Test
    fun aConfigWithTheSplashOffGoesStraightToMain() {
        config(splash = false)
        start().get().run {
            waitFor(consent = true)
            compose.onNodeWithText(getString(R.string.agree)).performClick()
            waitFor(splash = true)
            // With the splash disabled, no view is ever set, so the wait above ended on
            // isFinishing.
            assertNull(splashAdViewModel.splashViewState.value)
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
            // Exit finishes without starting anything, not even MainActivity.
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
