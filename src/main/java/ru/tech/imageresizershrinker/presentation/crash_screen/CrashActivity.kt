// The crash screen: the error text, copy, restart and close.
package ru.tech.imageresizershrinker.presentation.crash_screen

import android.content.ClipData
import android.content.ClipboardManager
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
import app.di.HiltComponentActivity
import app.ui.DecodeLambda
import com.lvxingetch.pic.R
import crash.CopyNotice
import feedback.ClipboardJob
import feedback.ToastHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.tech.imageresizershrinker.presentation.crash_screen.viewModel.CrashViewModel

class CrashActivity : HiltComponentActivity() {
    private val viewModel: CrashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with the screen: its init loads the settings (CrashLogLoader).
        viewModel
        // App's uncaught-exception handler puts the error text under "exception".
        val exception = intent.getStringExtra("exception").orEmpty()
        setContent {
            val scope = rememberCoroutineScope()
            val host = remember { ClipboardJob() }
            MaterialTheme {
                Scaffold(snackbarHost = { ToastHost(host) }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        Text(stringResource(R.string.exception), style = MaterialTheme.typography.titleLarge)
                        Text(exception, Modifier.weight(1f).verticalScroll(rememberScrollState()))
                        Row {
                            // What StaggeredGridLambda kind 6 does; that merged file waits for the tool screens.
                            Button(onClick = { copy(exception, scope, host) }) { Text(stringResource(R.string.copy)) }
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

    /** The clip label is the localized exception string and its text is the message; the notice follows. */
    private fun copy(msg: String, scope: CoroutineScope, host: ClipboardJob) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.exception), msg))
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = CopyNotice(this, host, null) as suspend CoroutineScope.() -> Unit)
    }
}
