// The file cipher screen: a picked file encrypted or decrypted with a key (AES/GCM) and saved under a new name.
package app.filecipher

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Key
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import androidx.hilt.navigation.compose.hiltViewModel
import app.dispatch.DispatchLambda
import app.welrinor.ShowErrorCoroutine
import com.lvxingetch.pic.R
import cache.SwitchLambda
import common.rememberToolContext
import kotlinx.coroutines.launch
import results.ResultCallback
import ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel.FileCipherViewModel

/**
 * The opt-in covers the experimental Material 3 TopAppBar and FilterChip used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileCipherScreen(
    uri: Uri?,
    onGoBack: () -> Unit,
    viewModel: FileCipherViewModel = hiltViewModel()
) {
    // The activity, scope, host and onComplete from this context are shared by saving, error
    // display and the file-name lookup.
    val context = rememberToolContext()
    // A new file clears the old result, so that it is not saved under the new file's name.
    val onPicked: (Uri?) -> Unit = SwitchLambda(viewModel, 24)::invoke
    // Keyed on uri, so onPicked runs again whenever the argument changes, including a null uri at
    // first composition.
    LaunchedEffect(uri) { onPicked(uri) }
    // OpenDocument hands back null when the user cancels, and onPicked receives that null as well.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), onPicked)
    // DispatchLambda kind 24 launches "mime#name": the name is the new document's title.
    val saveLauncher = rememberLauncherForActivityResult(object : ActivityResultContracts.CreateDocument("*/*") {
        // An input of "image/png#photo.png" creates a document titled "photo.png" with type
        // "image/png". With no '#', both calls return the whole input.
        override fun createIntent(context: Context, input: String) =
            super.createIntent(context, input.substringAfter('#')).setType(input.substringBefore('#'))
    }) { target ->
        if (target != null) {
            // Mode "wt" truncates the chosen document, so its old bytes are replaced rather than
            // appended to.
            viewModel.saveCryptographyTo(context.activity.contentResolver.openOutputStream(target, "wt"),
                ResultCallback(context.scope, context.onComplete, context.host, context.activity))
        }
    }
    // The key survives configuration changes. It starts empty, so the run button starts disabled.
    val key = rememberSaveable { mutableStateOf("") }
    // The file comes from the view model, not from the uri parameter, so a file picked later
    // replaces the initial one.
    val file = viewModel.uri

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TopAppBar(
                    title = { Text(stringResource(R.string.file_cipher)) },
                    navigationIcon = { IconButton(onClick = onGoBack) { Icon(Icons.Rounded.ArrowBack, null) } }
                )
                Button(onClick = { filePicker.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.pick_file)) }
                if (file != null) {
                    // The shown name is the document's display name, then the URI's last path
                    // segment, then an empty string.
                    Text(DocumentFile.fromSingleUri(context.activity, file)?.name ?: file.lastPathSegment.orEmpty())
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Two chips, true for encrypt and false for decrypt. Picking one also
                        // clears the result, so output from the other mode is never offered for
                        // saving.
                        listOf(true to R.string.encrypt, false to R.string.decrypt).forEach { (encrypt, label) ->
                            FilterChip(
                                selected = viewModel.isEncryption == encrypt,
                                onClick = {
                                    viewModel.isEncryption = encrypt
                                    viewModel.resultState.value = null
                                },
                                label = { Text(stringResource(label)) }
                            )
                        }
                    }
                    OutlinedTextField(
                        value = key.value,
                        onValueChange = { key.value = it },
                        label = { Text(stringResource(R.string.key)) },
                        trailingIcon = {
                            IconButton(onClick = { key.value = viewModel.generateKey() }) {
                                // The generated key overwrites whatever was typed.
                                Icon(Icons.Rounded.Key, stringResource(R.string.generate_key))
                            }
                        },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Enabled only with a non-empty key and no run in progress, which blocks
                    // overlapping runs. A failure is shown through ShowErrorCoroutine in the
                    // screen's scope.
                    Button(
                        onClick = {
                            viewModel.startCryptography(key.value) {
                                context.scope.launch(block = ShowErrorCoroutine(context.host, context.activity, it))
                            }
                        },
                        enabled = key.value.isNotEmpty() && !viewModel.isProcessing.value
                    ) { Text(stringResource(if (viewModel.isEncryption) R.string.encrypt else R.string.decrypt)) }
                    // The name field and save button appear only after a run has produced a
                    // result.
                    if (viewModel.resultState.value != null) {
                        // Encrypting "photo.jpg" saves as "enc-photo.jpg"; an unknown name takes a random number.
                        val name = rememberSaveable(file, viewModel.isEncryption) {
                            // Keyed on file and mode, so switching either one recomputes the
                            // suggested name.
                            DispatchLambda(25, viewModel, context.activity).invoke() as MutableState<String>
                        }
                        // The name is read when the button is clicked, so edits to it are used.
                        Button(onClick = { DispatchLambda(24, saveLauncher, name).invoke() }) { Text(stringResource(R.string.save)) }
                    }
                }
            }
            // The spinner is declared after the Column, so it draws above it, centered, while a
            // run or a save is in progress.
            if (viewModel.isProcessing.value || viewModel._isSaving.value) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
    // System back calls onGoBack, the same as the top bar's arrow.
    BackHandler(onBack = onGoBack)
}
