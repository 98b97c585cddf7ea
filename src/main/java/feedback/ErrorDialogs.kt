// The toast host's CompositionLocal and how an error is shown on it.
package feedback

import androidx.activity.ComponentActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.runtime.staticCompositionLocalOf
import com.lvxingetch.pic.R

object ErrorDialogs {
    /** The activity's toast host, provided by theme.ActivityContents. */
    val LocalToastHostState = staticCompositionLocalOf<ToastHostState> { error("No toast host: wrap the content in ActivityContent") }

    /** Shows [throwable] as "Something went wrong: <message>" on [host], for a long while. */
    suspend fun showErrorDialog(host: ToastHostState, activity: ComponentActivity, throwable: Throwable) {
        host.showToast(
            activity.getString(R.string.smth_went_wrong, throwable.localizedMessage ?: throwable.toString()),
            Icons.Rounded.ErrorOutline,
            ToastDuration.Long
        )
    }
}
