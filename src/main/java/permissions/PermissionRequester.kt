// Records that a storage permission the save gate found granted was handed to a save.
package permissions

import android.content.Context
import androidx.activity.ComponentActivity

class PermissionRequester(private val activity: ComponentActivity) {
    fun request(permission: String) {
        activity.getSharedPreferences("permissions", Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply()
    }
}
