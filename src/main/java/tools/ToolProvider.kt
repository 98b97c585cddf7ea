// Supplies the drawing and erasing tools to their screens.
package tools

import android.content.Context

class ToolProvider(private val context: Context)
