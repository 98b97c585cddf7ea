// The settings store: what its writers put in DataStore reads back as AppSettings through a new store on the same file.
package app.settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.AppSettings
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsStoreTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun toggleAndOrderListReadBackFromTheFile() = runBlocking {
        val file = File(tmp.root, "settings.preferences_pb")
        // The writer gets its own Job so its store can be shut down on its own: DataStore does not
        // allow two active stores on the same file in one process.
        val writerScope = CoroutineScope(Dispatchers.IO + Job())
        val writer = SettingsStore(PreferenceDataStoreFactory.create(scope = writerScope) { file })
        writer.toggleShowCounter()
        // Clamped to 10..500, deduplicated and sorted: 500, 20, 10, 90, 20 -> 500*90*20*10.
        writer.storeOrderList("600*20*5*90*20")
        // Waiting for the writer's scope to finish, not just cancelling it, makes the first store
        // inactive before the second one opens the file.
        writerScope.coroutineContext.job.cancelAndJoin()

        val readerScope = CoroutineScope(Dispatchers.IO + Job())
        val reader = SettingsStore(PreferenceDataStoreFactory.create(scope = readerScope) { file })
        // Only the first emission is read, and the cast throws if that emission is not an
        // AppSettings.
        val settings = SwitchingFlow(reader.dataStore.data, reader, 0).first() as AppSettings
        readerScope.cancel()
        // One toggle on a fresh file gives the opposite of the default.
        assertEquals(!reader.defaults.showCounter, settings.showCounter)
        assertEquals(listOf(500, 90, 20, 10), settings.presets.map { it.value })
    }
}
