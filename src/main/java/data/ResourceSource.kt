// Reads and writes the files that the file cipher works on.
package data

import android.content.Context

class ResourceSource(private val context: Context)
