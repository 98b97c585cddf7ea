package app.screen

import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.MutableState
import app.ads.DimensionValue
import app.ui.imagecontainer.Value

// Collapses the top app bar in small steps while the state asks for it
internal suspend fun TopBarCollapseAction(
    topAppBarState: TopAppBarState,
    uiState: MutableState<Value>,
    forceCollapse: MutableState<Boolean>
){
    if(DimensionValue.shouldCollapse(uiState.value) || forceCollapse.value) {
        // TopAppBarState clamps heightOffset at heightOffsetLimit, so the final 5f step lands
        // exactly on it and the loop ends.
        while (topAppBarState.heightOffset > topAppBarState.heightOffsetLimit) {
            topAppBarState.heightOffset -= 5f
            DimensionValue.delay(1L)
        }
    }
}
