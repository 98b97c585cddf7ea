/*
 * Reads the saved ad config once and, when present, decodes and publishes it just as a fetched one
 * is.
 */
package app.ads

import android.text.TextUtils
import com.thsseek.shared.viewmodel.AdViewModel
import datastore.PreferencesConfigStore
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import data.model.AdConfigModel
import prefs.PreferenceValueFlow

internal suspend fun restoreAdConfig(
    viewModel: AdViewModel,
) {
    val data = (viewModel.configStore as PreferencesConfigStore).dataStore.data
    PreferenceValueFlow(data, 2).first().let { config ->
        if (!TextUtils.isEmpty(config)) {
            val adConfig = Json.decodeFromString(AdConfigModel.Companion.serializer(), config)
            viewModel.configState.value = adConfig
            viewModel.configLiveData.postValue(adConfig)
        }
    }
}
