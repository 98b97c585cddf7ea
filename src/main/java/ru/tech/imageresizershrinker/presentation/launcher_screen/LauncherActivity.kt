// The launcher: the privacy consent and the splash ad.
package ru.tech.imageresizershrinker.presentation.launcher_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import app.ads.SplashRequestInfo
import app.ads.storeConsent
import app.di.AdCustomController
import app.di.HiltComponentActivity
import app.launcher.HtmlText
import app.launcher.LauncherAction
import app.launcher.LauncherButtons
import app.launcher.LauncherLinkHandler
import app.launcher.SheetHider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lvxingetch.pic.R
import com.thsseek.shared.viewmodel.BannerAdViewModel
import com.thsseek.shared.viewmodel.LauncherViewModel
import com.thsseek.shared.viewmodel.SplashAdViewModel
import data.model.AdConfigModel
import kotlinx.coroutines.launch
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity

/**
 * The launch runs in steps: showPrivacy drives the consent sheet, and stored consent registers the
 * ad observers. The first splash config then starts the ad SDK and either loads the splash or
 * finishes it. When splashFinished fires, MainActivity opens and this activity closes. The banner
 * and the splash share the screen in one column, with the banner's container handed back through
 * adBannerView.
 */
class LauncherActivity : HiltComponentActivity() {
    /**
     * All three view models are scoped to this activity, so they and their LiveData survive a
     * configuration change while the activity's own fields do not.
     */
    val viewModel: LauncherViewModel by viewModels()
    val splashAdViewModel: SplashAdViewModel by viewModels()
    val bannerAdViewModel: BannerAdViewModel by viewModels()

    /** The banner container, stored by LauncherLinkHandler's factory mode. */
    var adBannerView: FrameLayout? = null

    /**
     * This is Compose state, so when the showPrivacy observer sets it, the content recomposes and
     * PrivacySheet is added or removed.
     */
    private var privacyShown by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers take the activity as lifecycle owner, so they get values only while it is
        // started and are dropped when it is destroyed.
        viewModel.showPrivacy.observe(this) { privacyShown = it }
        // With the consent stored, the first ad config (the cached one, else the fetched one) starts the ad SDK and
        // decides the splash; without a config to be had the launcher goes on.
        viewModel.consentGivenLiveData.observe(this) {
            // These observers exist only after consentGivenLiveData has emitted, so no ad config
            // is acted on before consent; startSplash's own guard ignores any config after the
            // first.
            splashAdViewModel.configLiveData.observe(this) { config -> startSplash(config) }
            // An ad error finishes the splash only while configState holds no config; once a
            // config is held, startSplash decides whether to load or finish.
            splashAdViewModel.adErrorLiveData.observe(this) { if (splashAdViewModel.configState.value == null) splashAdViewModel.finishSplash() }
            // The banner loads only if the banner factory has already set adBannerView; a config
            // that arrives before then loads nothing for that emission.
            bannerAdViewModel.configLiveData.observe(this) { config ->
                adBannerView?.let { bannerAdViewModel.loadBanner(this, it, config) }
            }
        }
        splashAdViewModel.splashFinished.observe(this) {
            // A second splashFinished emission after finish() has been called would otherwise
            // start MainActivity twice.
            if (!isFinishing) {
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes the launcher from the back stack, so Back from MainActivity
                // does not return here.
                finish()
            }
        }
        setContent {
            MaterialTheme {
                Column(Modifier.fillMaxSize()) {
                    // Until splashAdViewModel posts a view, this is null and the box stays empty
                    // but keeps its space.
                    val splashView by splashAdViewModel.splashViewState.collectAsState()
                    // weight(1f) gives the splash all the height left after the banner row, which
                    // takes only the height it needs.
                    Box(Modifier.fillMaxWidth().weight(1f)) {
                        splashView?.let { view -> AndroidView({ view }, Modifier.fillMaxSize()) }
                    }
                    // The cast is unchecked; AndroidView calls the factory once, when it first
                    // enters composition, and that is when the container is stored.
                    @Suppress("UNCHECKED_CAST")
                    AndroidView(LauncherLinkHandler(1, this@LauncherActivity) as (Context) -> FrameLayout, Modifier.fillMaxWidth())
                }
                if (privacyShown) PrivacySheet()
            }
        }
    }

    /**
     * This is a plain field, set by the first config and never cleared, so the SDK init and the
     * splash decision happen once per activity instance.
     */
    private var splashStarted = false

    /** Starts the ad SDK with [config]'s app id and loads its splash when the config enables it, else goes on; once. */
    private fun startSplash(config: AdConfigModel) {
        if (splashStarted) return
        splashStarted = true
        // The SDK is initialised before loadSplash, so the splash request runs with this config's
        // app id.
        TTAdSdk.init(
            applicationContext,
            TTAdConfig.Builder().appId(config.csjAppId).useMediation(config.useMediation).customController(AdCustomController()).build()
        )
        val splash = config.splashAd
        // Both switches must be on, and a null splashAd counts as off: isEnable true with splashAd
        // null goes to finishSplash.
        if (config.isEnable && splash?.isEnable == true) {
            splashAdViewModel.loadSplash(this, splash.adId, SplashRequestInfo(splash.doudiAdn, splash.doudiCodeId, config.csjAppId, ""))
        } else {
            splashAdViewModel.finishSplash()
        }
    }

    /** The consent: the policy text with its link, Exit and Agree. Dismissing the sheet is Exit. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PrivacySheet() {
        // With skipPartiallyExpanded, the sheet opens fully, and hiding it goes straight to hidden
        // with no half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        ModalBottomSheet(onDismissRequest = LauncherAction(1, this), sheetState = sheetState) {
            // Links in the policy text go to the handler's mode 0 with the clicked link as a
            // string; the cast is unchecked, like the banner's.
            @Suppress("UNCHECKED_CAST")
            HtmlText(
                getString(R.string.privacy_policy),
                Modifier.padding(horizontal = 24.dp),
                onClick = LauncherLinkHandler(0, this@LauncherActivity) as (String) -> Unit
            )
            // With End arrangement, Exit then Agree sit at the right edge, Agree last.
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(LauncherAction(1, this@LauncherActivity), content = LauncherButtons(1, this@LauncherActivity))
                Button(
                    onClick = {
                        scope.launch {
                            // The sheet is hidden first, and this suspends until the hide
                            // animation ends; only then does the agree action run, and after it
                            // the consent store is started.
                            SheetHider(sheetState)()
                            LauncherAction(0, this@LauncherActivity)()
                            // The store runs in viewModelScope, not in the sheet's scope, because
                            // that scope is cancelled when the sheet leaves composition. Per
                            // onCreate, stored consent is what starts the ad path.
                            viewModel.viewModelScope.launch { storeConsent(viewModel) }
                        }
                    },
                    content = LauncherButtons(0, this@LauncherActivity)
                )
            }
        }
    }
}
