// Makes the file cipher's keys.
package cipherkeys

import app.settings.CryptoUtils
import data.ResourceSource

class CipherKeyProvider(private val source: ResourceSource) {
    /** A random key of 32 letters and digits. */
    fun generateKey(): String = CryptoUtils().randomAlphanumeric(32)
}
