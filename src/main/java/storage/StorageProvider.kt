// The app's backend client, shared by the ad repositories.
package storage

import android.content.Context

class StorageProvider(private val context: Context)
