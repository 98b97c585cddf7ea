// Loads, measures, scales, encodes, saves and shares the app's images.
package images

import android.content.Context
import coil.ImageLoader

class ImageRepository(private val context: Context, private val imageLoader: ImageLoader)
