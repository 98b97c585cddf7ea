// Decrypts a file for the file cipher.
package decryption

import android.net.Uri
import app.settings.CryptoUtils
import data.ResourceSource
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class CipherDecryptor(private val source: ResourceSource) {
    /** Undoes CipherEncryptor.encrypt; a wrong key fails GCM's tag check and throws. */
    fun decrypt(uri: Uri, key: String): ByteArray {
        val bytes = source.readBytes(uri)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, CryptoUtils.sha256AesKey(key), GCMParameterSpec(128, bytes, 0, 12))
        return cipher.doFinal(bytes, 12, bytes.size - 12)
    }
}
