/*
 * Draws an add-photo tile for a staggered grid: a full-width box, styled through container with
 * the theme's large shape and secondary container color, that calls onClick on a tap and centres
 * an icon inside.
 */
package app.ui.imagecontainer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.container

@Composable
fun LazyStaggeredGridItemScope.ImageItemContent(onClick: () -> Unit) {
    val shape = MaterialTheme.shapes.large
    val color = MaterialTheme.colorScheme.secondaryContainer

    val cardModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(2f)
        .container(shape, color, 0.dp)
        .clickable { onClick() }

    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.Center
    ) {
        Icon(
            Icons.Rounded.AddPhotoAlternate,
            null,
            modifier = Modifier.fillMaxSize(0.5f)
        )
    }
}
