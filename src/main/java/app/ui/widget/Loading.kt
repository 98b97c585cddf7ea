// The loading overlay drawn over an image while it is worked on.
package app.ui.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Loading() {
    CircularProgressIndicator(Modifier.size(48.dp))
}
