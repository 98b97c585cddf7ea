// Encrypts a file for the file cipher.
package encryption

import android.net.Uri
import app.settings.CryptoUtils
import data.ResourceSource
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class CipherEncryptor(private val source: ResourceSource) {
    /** The file's bytes under AES/GCM with the key [CryptoUtils.sha256AesKey] makes of [key], after their 12-byte IV. */
    fun encrypt(uri: Uri, key: String): ByteArray {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, CryptoUtils.sha256AesKey(key), GCMParameterSpec(128, iv))
        return iv + cipher.doFinal(source.readBytes(uri))
    }
}
