package app.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.MutableState
import app.ads.DimensionValue
import kotlinx.coroutines.delay
import preview.ScreenState

// Collapses the top app bar in small steps while the state asks for it
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun collapseTopBar(
    topAppBarState: TopAppBarState,
    uiState: MutableState<ScreenState>,
    forceCollapse: MutableState<Boolean>
){
    if(DimensionValue.shouldCollapse(uiState.value) || forceCollapse.value) {
        // TopAppBarState clamps heightOffset at heightOffsetLimit, so the final 5f step lands
        // exactly on it and the loop ends.
        while (topAppBarState.heightOffset > topAppBarState.heightOffsetLimit) {
            topAppBarState.heightOffset -= 5f
            delay(1L)
        }
    }
}
