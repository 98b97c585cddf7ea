/*
 * Shows a keep-EXIF switch whose enabled state and subtitle follow the chosen image format. When
 * the format supports EXIF, the switch is enabled and shows the normal subtitle. Otherwise it is
 * disabled, and its subtitle becomes a warning that names the format. The caller owns the checked
 * state and receives toggles through onCheckedChange.
 */
package app.shaders

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Fingerprint
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lvxingetch.pic.R
import image.ImageFormat
import ui.preference.ExifSwitch

@Composable
fun SaveExifWidget(
    checked: Boolean,
    imageFormat: ImageFormat,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    // The default is the theme surface color at 1 dp elevation.
    containerColor: Color = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
) {
    // For formats without EXIF support the switch is disabled, but it still shows the caller's
    // checked value.
    ExifSwitch(
        modifier = modifier,
        title = stringResource(R.string.keep_exif),
        enabled = imageFormat.supportsExif,
        subtitle = if (imageFormat.supportsExif) stringResource(R.string.keep_exif_sub)
        else stringResource(R.string.image_exif_warning, imageFormat.name),
        checked = checked,
        containerColor = containerColor,
        shape = RoundedCornerShape(24.dp),
        startIcon = Icons.Rounded.Fingerprint,
        onCheckedChange = onCheckedChange
    )
}
