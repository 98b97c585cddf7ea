// The settings repository kept in DataStore preferences.
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.model.AppSettings
import app.model.CounterHolder
import settings.SettingsRepository

/**
 * Every write goes through the private edit helper, so each public method is one DataStore.edit
 * call: the writer runs on a mutable copy of the current preferences and the call suspends until
 * the result is persisted; if the writer throws, the stored data stays as it was.
 */
class SettingsStore(val dataStore: DataStore<Preferences>) : SettingsRepository {
    /**
     * Built once per store from AppSettings' no-argument constructor; it is not read from
     * dataStore.
     */
    override val defaults = AppSettings()

    // The writers are Java SuspendLambdas, which are suspend (MutablePreferences) -> Unit at run time.
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(writer: Function2<Any?, Any?, Any?>) {
        // On the JVM a one-parameter suspend function is a Function2 whose second argument is the
        // Continuation, so this cast only checks Function2 and leaves the parameter types
        // unchecked.
        dataStore.edit(writer as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Each toggle builds a new writer per call, and DataStore runs edits one after another, so
     * reading and rewriting a value inside a writer happen in one transaction even when calls
     * overlap.
     */
    override suspend fun toggleShowCounter() = edit(ToggleFlagA(2, null))
    override suspend fun toggleShowBadge() = edit(ToggleFlagD(2, null))
    override suspend fun toggleShowHeader() = edit(ToggleFlagK(2, null))
    override suspend fun toggleShowFooter() = edit(ToggleFlagS(2, null))
    override suspend fun toggleEnableZoom() = edit(ToggleFlagT(2, null))
    override suspend fun toggleAnimate() = edit(ToggleFlagV(2, null))
    override suspend fun toggleKeepAspect() = edit(ToggleFlagY(2, null))
    override suspend fun toggleCacheEnabled() = edit(ToggleFlagZ(2, null))
    override suspend fun toggleLongPress() = edit(ToggleFlagE(2, null))
    override suspend fun toggleDebugMode() = edit(ToggleFlagH(2, null))
    override suspend fun toggleAutoRotate() = edit(ToggleFlagN(2, null))
    override suspend fun toggleCompact() = edit(ToggleFlagN2(2, null))
    override suspend fun toggleWrapText() = edit(ToggleFlagR(2, null))
    override suspend fun toggleInvertColors() = edit(ToggleFlagP(2, null))

    override suspend fun incrementCounter() = edit(IncrementCounter(2, null))
    /**
     * The value methods pass their argument straight into the writer's constructor with a null
     * continuation; storePrefix and storeSuffix forward null as it is.
     */
    override suspend fun setIntKey(value: Int) = edit(SetIntKey(value, null))
    override suspend fun storeDoubleValue(value: Double) = edit(StoreDoubleValue(value, null))
    override suspend fun storeCounterMode(counterHolder: CounterHolder) = edit(StoreIntPreference(counterHolder, null))
    override suspend fun storeIntValueF(value: Int) = edit(StoreIntValueF(value, null))
    override suspend fun storeIntValueO(value: Int) = edit(StoreIntValueO(value, null))
    override suspend fun storeOrderList(value: String) = edit(StoreSortedRangeValues(value, null))
    override suspend fun storePrefix(value: String?) = edit(StoreStringParam(value, null))
    override suspend fun storeSuffix(value: String?) = edit(StoreStringValue(value, null))
}
