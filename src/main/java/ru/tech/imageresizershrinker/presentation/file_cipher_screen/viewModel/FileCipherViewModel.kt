// The view model of the file cipher screen.
package ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel

import androidx.lifecycle.ViewModel
import cipherkeys.CipherKeyProvider
import decryption.CipherDecryptor
import encryption.CipherEncryptor
import settings.SettingsRepository

class FileCipherViewModel(
    val encryptor: CipherEncryptor,
    val decryptor: CipherDecryptor,
    val keyProvider: CipherKeyProvider,
    val settingsRepository: SettingsRepository
) : ViewModel()
