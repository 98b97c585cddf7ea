// The main screen: the tool list and the tools' nav host.
package ru.tech.imageresizershrinker.presentation.main_screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.di.HiltComponentActivity
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel
import screen.ScreenContents
import theme.ActivityContents

class MainActivity : HiltComponentActivity() {
    private val viewModel: MainViewModel by viewModels()
    private val interstitialAdViewModel: InterstitialAdViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takeSharedImage(intent)
        // Each config (the cached one, then the fetched one) starts the interstitial cycle anew.
        interstitialAdViewModel.configLiveData.observe(this) { interstitialAdViewModel.startCycle(this, it) }
        setContent {
            ActivityContents.ActivityContent(this) {
                ScreenContents.MainContent(viewModel, interstitialAdViewModel)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        takeSharedImage(intent)
    }

    /** The screenshot service sends its shot as ACTION_SEND of an image type with the Uri in EXTRA_STREAM, and its tile's "screen". */
    private fun takeSharedImage(intent: Intent?) {
        if (intent?.action == Intent.ACTION_SEND && intent.type?.startsWith("image/") == true) {
            viewModel.screen = intent.getStringExtra("screen")
            viewModel.uris = listOfNotNull(IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java))
        }
    }
}
