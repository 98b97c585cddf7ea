// Decrypts a file for the file cipher.
package decryption

import data.ResourceSource

class CipherDecryptor(private val source: ResourceSource)
