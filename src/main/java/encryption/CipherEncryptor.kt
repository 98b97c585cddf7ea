// Encrypts a file for the file cipher.
package encryption

import data.ResourceSource

class CipherEncryptor(private val source: ResourceSource)
