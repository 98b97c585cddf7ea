// The main screen: a search field over the list of tools; tapping a tool opens its route.
package ru.tech.imageresizershrinker.presentation.main_screen.components

import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lvxingetch.pic.R
import model.ScreenItem
import screen.ScreenContents

@Composable
fun MainScreen(onNavigate: (Parcelable) -> Unit) {
    val query = rememberSaveable { mutableStateOf("") }
    val titles = ScreenItem.tools.map { stringResource(it.title) }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_here)) },
            leadingIcon = { Icon(Icons.Rounded.Search, contentDescription = null) },
            // The clear control shows only while the query is non-empty.
            trailingIcon = {
                AnimatedVisibility(query.value.isNotEmpty(), enter = fadeIn() + scaleIn(), exit = fadeOut() + scaleOut()) {
                    IconButton(onClick = { query.value = "" }) { Icon(Icons.Rounded.Close, stringResource(R.string.clear)) }
                }
            }
        )
        Column(Modifier.verticalScroll(rememberScrollState())) {
            ScreenItem.tools.forEachIndexed { i, item ->
                if (titles[i].contains(query.value.trim(), ignoreCase = true)) {
                    ScreenContents.ItemContent(item) { item.route?.let(onNavigate) }
                }
            }
        }
    }
}
