// The crash screen: the error text, copy, restart and close.
package ru.tech.imageresizershrinker.presentation.crash_screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.dispatch.StaggeredGridLambda
import app.di.HiltComponentActivity
import app.ui.DecodeLambda
import com.lvxingetch.pic.R
import feedback.ToastHostState
import feedback.ToastHost
import ru.tech.imageresizershrinker.presentation.crash_screen.viewModel.CrashViewModel

class CrashActivity : HiltComponentActivity() {
    /**
     * viewModels() creates the view model lazily, on first access, so onCreate reads it once below
     * to build it before any composition needs it.
     */
    private val viewModel: CrashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with the screen: its init loads the settings (CrashSettingsLoader).
        viewModel
        // App's uncaught-exception handler puts the error text under "exception".
        val exception = intent.getStringExtra("exception").orEmpty()
        // The error text is read once, before composition, so every recomposition shows the same
        // string; a missing extra shows as an empty text through orEmpty().
        setContent {
            // This scope is tied to the composition and is handed to the copy action, so work that
            // action starts ends when the screen leaves composition.
            val scope = rememberCoroutineScope()
            // remember keeps one host state across recompositions; the Scaffold's ToastHost and
            // the copy action share it, so toasts the action posts appear on this screen.
            val host = remember { ToastHostState() }
            MaterialTheme {
                Scaffold(snackbarHost = { ToastHost(host) }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        Text(stringResource(R.string.exception), style = MaterialTheme.typography.titleLarge)
                        // weight(1f) gives the error text all the height the title and button row
                        // leave, and the vertical scroll lets a long stack trace be read inside
                        // that space.
                        Text(exception, Modifier.weight(1f).verticalScroll(rememberScrollState()))
                        Row {
                            // Each click builds a new action from this activity, the scope, the
                            // host and kind 6, then passes it the whole error text.
                            Button(onClick = { StaggeredGridLambda(this@CrashActivity, scope, host, 6).invoke(exception) }) {
                                Text(stringResource(R.string.copy))
                            }
                            // DecodeLambda kind 15 starts MainActivity.
                            Button(onClick = { DecodeLambda(this@CrashActivity, 15)() }) {
                                Text(stringResource(R.string.restart))
                            }
                            // DecodeLambda kind 25 closes the app.
                            Button(onClick = { DecodeLambda(this@CrashActivity, 25)() }) { Text(stringResource(R.string.close)) }
                        }
                    }
                }
            }
        }
    }
}
