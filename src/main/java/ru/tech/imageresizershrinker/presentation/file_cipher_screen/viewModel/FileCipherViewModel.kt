// The view model of the file cipher screen.
package ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cipherkeys.CipherKeyProvider
import decryption.CipherDecryptor
import encryption.CipherEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.SettingsRepository
import java.io.OutputStream

class FileCipherViewModel(
    val encryptor: CipherEncryptor,
    val decryptor: CipherDecryptor,
    val keyProvider: CipherKeyProvider,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    /** The picked file. */
    val uriState: MutableState<Uri?> = mutableStateOf(null)
    val uri: Uri? get() = uriState.value

    /** The encrypted or decrypted bytes, until another file is picked. */
    val resultState: MutableState<ByteArray?> = mutableStateOf(null)
    var isEncryption by mutableStateOf(true)
    val isProcessing: MutableState<Boolean> = mutableStateOf(false)
    val _isSaving: MutableState<Boolean> = mutableStateOf(false)
    var savingJob: Job? = null

    fun generateKey(): String = keyProvider.generateKey()

    /** Encrypts or decrypts the picked file with [key] into [resultState]; a failure (a wrong key) goes to [onError]. */
    fun startCryptography(key: String, onError: (Throwable) -> Unit) {
        val uri = uri ?: return
        isProcessing.value = true
        resultState.value = null
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { if (isEncryption) encryptor.encrypt(uri, key) else decryptor.decrypt(uri, key) }
            }.onSuccess { resultState.value = it }.onFailure(onError)
            isProcessing.value = false
        }
    }

    /** Writes the result to [outputStream]; the outcome (a Throwable on failure) goes to [onResult]. */
    fun saveCryptographyTo(outputStream: OutputStream?, onResult: (Any?) -> Unit) {
        val bytes = resultState.value ?: return
        _isSaving.value = true
        savingJob?.cancel(null)
        savingJob = viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { outputStream!!.use { it.write(bytes) } } }
            _isSaving.value = false
            onResult(result)
        }
    }
}
