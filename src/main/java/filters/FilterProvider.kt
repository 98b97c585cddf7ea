// Supplies the image filters to the filter screens.
package filters

import android.content.Context

class FilterProvider(private val context: Context)
