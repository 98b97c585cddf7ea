// The root of an activity's content: the app's Material theme, with the platform's dynamic colours where it has them.
package theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ActivityContents {
    @Composable
    fun ActivityContent(activity: Activity, content: @Composable () -> Unit) {
        val dark = isSystemInDarkTheme()
        val colorScheme = when {
            Build.VERSION.SDK_INT >= 31 -> if (dark) dynamicDarkColorScheme(activity) else dynamicLightColorScheme(activity)
            dark -> darkColorScheme()
            else -> lightColorScheme()
        }
        MaterialTheme(colorScheme = colorScheme) {
            Surface(Modifier.fillMaxSize(), content = content)
        }
    }
}
