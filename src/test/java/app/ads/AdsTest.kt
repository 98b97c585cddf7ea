// The ads against the stand-in backend: config fetch, cache and restore, a failed fetch, a 200 without data, a cancelled
// request, the splash's reports, the interstitial cycle.
package app.ads

import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.result.AdResult
import app.ads.result.AdSuccess
import app.ads.result.Loading
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.thsseek.shared.viewmodel.AdViewModel
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import com.thsseek.shared.viewmodel.SplashAdViewModel
import data.model.AdConfigModel
import datastore.PreferencesConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.BackendService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.tech.imageresizershrinker.presentation.crash_screen.CrashActivity
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each test runs against a BackendServer that answers from configFile on a free local port.
 * BackendService.baseUrl is pointed at that server before each test and put back after it, and
 * every test starts from a config with the main cycle on.
 */
@RunWith(AndroidJUnit4::class)
class AdsTest {
    /**
     * Read once, when the test instance is built, so stopServer can restore the address that was
     * there before any test changed it.
     */
    private val defaultUrl = BackendService.baseUrl
    /**
     * Tests change what the server answers by rewriting this file, as with "null", without
     * restarting the server.
     */
    private val configFile = File.createTempFile("ad-config", ".json").apply { deleteOnExit() }
    private val server = BackendServer(configFile)
    private var port = 0

    @Before
    fun startServer() {
        configFile.writeText(config(cycle = true))
        // Port 0 lets the server take any free port. The port it returns is the one the base URL
        // is built from.
        port = server.start(0)
        BackendService.baseUrl = "http://127.0.0.1:$port/"
    }

    @After
    fun stopServer() {
        server.stop()
        BackendService.baseUrl = defaultUrl
        // The flag is a static field shared by all tests, so a test that sets it would otherwise
        // make later loads fail.
        TTAdSdk.failInterstitialLoad = false
    }

    /**
     * The body the server serves and the interstitial tests decode. The first interstitial comes
     * 1000 ms after the start and later ones every 5000 ms, which is why the tests idle for 1000
     * ms and then 5000 ms. The main cycle is on only when cycle is true.
     */
    private fun config(cycle: Boolean) = """{"isEnable":true,"splashAd":{"adId":"s","doudiAdn":null,"doudiCodeId":null,"isEnable":true},
        "interstitialAd":{"adId":"i","isEnable":true,"mainFirstInterval":1000,"mainCycleInterval":5000,"isEnableMain":$cycle}}"""

    /**
     * Built once, on first use, and shared by the splash and interstitial tests. The model()
     * helper below builds its own activities instead.
     */
    private val activity by lazy { Robolectric.buildActivity(CrashActivity::class.java).setup().get() }

    // A new activity each time, so each call builds a new view model, as a new start does.
    private inline fun <reified T : ViewModel> model(): T =
        ViewModelProvider(Robolectric.buildActivity(CrashActivity::class.java).setup().get())[T::class.java]

    /**
     * Checks the condition up to 100 times, 50 ms apart, so about 5 s in all. Before each check it
     * runs the tasks waiting on the main looper, so that posted state and LiveData updates land.
     * If the condition never holds, the test fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    @Test
    fun firstStartFetchesAndCachesTheConfigAndAStartWithoutServerRestoresIt() {
        val first = model<AdViewModel>()
        waitUntil { first.configState.value != null }
        // The 5000 comes from the served JSON, which shows the config was parsed and not taken
        // from a default.
        assertEquals(5000L, first.configState.value!!.interstitialAd.mainCycleInterval)
        val dataStore = (first.configStore as PreferencesConfigStore).dataStore
        // A read racing the store's first write (its file renamed into place) fails once; the next read sees the file.
        waitUntil { runCatching { runBlocking { dataStore.data.first()[PreferencesConfigStore.AD_CONFIG] } }.getOrNull() != null }
        // Once the server is down, the second model's fetch can only fail. Its config therefore
        // has to come from the data store written by the first model.
        server.stop()
        val second = model<AdViewModel>()
        waitUntil { second.adErrorState.value }
        assertEquals(first.configState.value, second.configState.value)
    }

    @Test
    fun anAnswerOtherThanCode200SetsTheErrorState() {
        // The server does not serve this path, so the answer is not a 200.
        BackendService.baseUrl = "http://127.0.0.1:$port/missing/"
        val model = model<AdViewModel>()
        waitUntil { model.adErrorState.value }
        // The error shows both in the state and in the LiveData.
        assertTrue(model.adErrorLiveData.value!!)
        assertNull(model.configState.value)
    }

    @Test
    fun aConfigAnsweredWithCode200AndNoDataIsASuccessWithoutData() {
        // "null" is valid JSON. The fetch therefore succeeds with no data, giving Loading and then
        // AdSuccess(null) and no failure.
        configFile.writeText("null")
        val results = mutableListOf<AdResult>()
        runBlocking { model<AdViewModel>().configRepository.fetch(Unit).collect { results += it } }
        assertEquals(listOf(Loading, AdSuccess(null)), results)
    }

    @Test
    fun aCancelledRequestAndACollectorThatStopsAtLoadingGetNoFailure() {
        // A backlog of 50 on the loopback address. The system accepts the connection but nothing
        // reads from it, so the request hangs until it is cancelled.
        val silent = ServerSocket(0, 50, InetAddress.getLoopbackAddress()) // takes the connection, never answers
        BackendService.baseUrl = "http://127.0.0.1:${silent.localPort}/"
        val repository = model<AdViewModel>().configRepository
        val results = CopyOnWriteArrayList<AdResult>()
        runBlocking {
            // The fetch runs on IO while the test thread reads results afterwards, which is why
            // results is a CopyOnWriteArrayList. The 500 ms delay gives the fetch time to emit
            // Loading before it is cancelled.
            val request = launch(Dispatchers.IO) { repository.fetch(Unit).collect { results += it } }
            delay(500)
            request.cancelAndJoin()
        }
        assertEquals(listOf(Loading), results)
        val stop = IllegalStateException("stop")
        // When the collector throws at Loading, the very same exception object must reach the
        // caller. It must not come back wrapped or be turned into a failure result.
        assertSame(stop, runCatching { runBlocking { repository.fetch(Unit).collect { if (it is Loading) throw stop } } }.exceptionOrNull())
        silent.close()
    }

    @Test
    fun aShownSplashSendsItsShowEventAndItsEcpm() {
        val model = ViewModelProvider(activity)[SplashAdViewModel::class.java]
        model.loadSplash(activity, "s", null)
        waitUntil { model.splashViewState.value != null }
        // Setting the splash view as the content puts it on screen, and that is what the reports
        // below wait for.
        activity.setContentView(model.splashViewState.value)
        waitUntil { "slotId=1&type=3" in server.events && server.ecpmReports.isNotEmpty() }
        // single() also fails if the ecpm was reported more than once.
        assertTrue(server.ecpmReports.single().contains("\"sdkName\":\"stand-in\""))
    }

    // Shows an interstitial (through the cycle when it is on), closes it, and tells whether another came 5 s later.
    private fun nextAdAfterClose(cycle: Boolean): Boolean {
        val model = ViewModelProvider(activity)[InterstitialAdViewModel::class.java]
        // Decoded here rather than fetched, so the cycle flag can differ from the config the
        // server serves.
        val config = Json.decodeFromString(AdConfigModel.Companion.serializer(), config(cycle))
        model.startCycle(activity, config)
        // When the cycle is off, the ad is shown by an explicit call, so both branches have an ad
        // after the first 1000 ms.
        if (!cycle) model.show(activity, config)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val shown = model.fullScreenVideoAd!!
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The last child of the content view is taken to be the ad's view, and clicking it closes
        // the ad.
        content.getChildAt(content.childCount - 1).performClick()
        // Idling for 4999 ms and then 1 ms pins the next load to exactly 5000 ms after the close.
        // An ad object that differs by identity means a new load happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999))
        assertSame(shown, model.fullScreenVideoAd)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        return model.fullScreenVideoAd !== shown
    }

    @Test
    fun aCloseSchedulesTheNextInterstitialAtTheCycleIntervalOnlyWhenTheCycleIsOn() {
        // Both calls use the same lazily built activity, so ViewModelProvider gives them the same
        // InterstitialAdViewModel instance.
        assertTrue(nextAdAfterClose(cycle = true))
        assertFalse(nextAdAfterClose(cycle = false))
    }

    @Test
    fun aFailedLoadSchedulesTheNextInterstitialWhenTheCycleIsOn() {
        val model = ViewModelProvider(activity)[InterstitialAdViewModel::class.java]
        // Set before startCycle so that the first load, after 1000 ms, fails.
        TTAdSdk.failInterstitialLoad = true
        model.startCycle(activity, Json.decodeFromString(AdConfigModel.Companion.serializer(), config(cycle = true)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNull(model.fullScreenVideoAd)
        TTAdSdk.failInterstitialLoad = false
        // With the flag cleared, a full 5000 ms lets the retry scheduled after the failure load an
        // ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertNotNull(model.fullScreenVideoAd)
    }
}
