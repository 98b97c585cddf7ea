// Makes the file cipher's keys.
package cipherkeys

import data.ResourceSource

class CipherKeyProvider(private val source: ResourceSource)
