// The launcher's privacy flag: true until consent, and a stored consent outlives the store that wrote it.
package preferences

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import datastore.PreferencesConfigStore
import defaults.StorageDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ConfigPreferenceTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun privacyFlagTrueUntilConsentAndKeptInTheFile() {
        val file = folder.root.resolve("config.preferences_pb")
        // Each call opens a new DataStore on the same file and, in finally, cancels and joins its
        // scope's job, so the old store is shut before the next one opens; DataStore allows only
        // one active instance per file in a process.
        fun <T> withStore(block: suspend (PreferencesConfigStore) -> T): T = runBlocking {
            val scope = CoroutineScope(Dispatchers.IO + Job())
            try {
                block(PreferencesConfigStore(PreferenceDataStoreFactory.create(scope = scope) { file }))
            } finally {
                scope.coroutineContext.job.cancel()
                scope.coroutineContext.job.join()
            }
        }
        withStore { store ->
            val flag = ConfigPreference(store, StorageDefaults.storageKey, 0)
            // With nothing stored, the same key reads true when the third argument is 0 and false
            // when it is 1.
            assertEquals(listOf(true, false), listOf(flag.get(), ConfigPreference(store, StorageDefaults.storageKey, 1).get()))
            flag.set(false)
        }
        // A second store reads the consent back from the file after the first store's scope has
        // ended.
        assertEquals(false, withStore { ConfigPreference(it, StorageDefaults.storageKey, 0).get() })
    }
}
