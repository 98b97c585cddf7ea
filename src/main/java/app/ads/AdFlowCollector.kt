/*
 * Routes values from different flows by a mode fixed at construction, casting the untyped target
 * to match: mode 0 applies ad-config results to an AdViewModel, mode 1 scrolls a list to the top,
 * any other mode requests focus. In mode 0 a successful config is written to the preferences store
 * and published to state and LiveData, while a failure raises the error flags instead.
 */
package app.ads

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.thsseek.shared.viewmodel.AdViewModel
import datastore.ConfigEdit
import datastore.PreferencesConfigStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import data.model.AdConfigModel
import app.ads.result.AdFailure
import app.ads.result.AdResult
import app.ads.result.AdSuccess

// mode 0: ad config results, 1: list updates, 2: focus requests
class AdFlowCollector(
    private val target: Any?,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val result = value as AdResult
                // A success whose data is null falls through both branches and changes nothing.
                if ((result as? AdSuccess)?.data != null) {
                    Log.d("ads", "ad config success")
                    val data = (result as? AdSuccess)?.data as AdConfigModel?
                    if (data != null) {
                        val viewModel = target as AdViewModel
                        // The write is launched rather than awaited, so the state below is updated
                        // before the JSON reaches the store.
                        viewModel.viewModelScope.launch {
                            val config = Json.encodeToString(AdConfigModel.Companion.serializer(), data)
                            val configStore = viewModel.configStore
                            (configStore as PreferencesConfigStore).dataStore.edit(ConfigEdit(config))
                        }
                        viewModel.configState.value = data
                        viewModel.configLiveData.postValue(data)
                    }
                } else if (result is AdFailure) {
                    val error = result.error
                    Log.d("ads", "ad config fail: ${error?.message}")
                    val viewModel = target as AdViewModel
                    viewModel.adErrorState.value = true
                    viewModel.adErrorLiveData.postValue(true)

                }
            }
            // The emitted value is ignored; every emission scrolls back to the first item.
            1 -> {
                (target as LazyListState).scrollToItem(index = 0, scrollOffset = 0)
            }
            else -> {
                // Every mode other than 0 or 1 lands here and expects Boolean values.
                if (value as Boolean) {
                    (target as FocusRequester).requestFocus()
                }
            }
        }
    }
}
