// Reads and writes the files that the file cipher works on.
package data

import android.content.Context
import android.net.Uri

class ResourceSource(private val context: Context) {
    fun readBytes(uri: Uri): ByteArray = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
}
