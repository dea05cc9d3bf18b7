/*
 * Implements migration status over a preferences key-value store. Fetching switches to the
 * injected IO dispatcher and returns Complete without reading any stored value. Both marking
 * methods write the same true flag under one id-based key and then apply it.
 */
package app.migration

import app.logging3.Logger2
import app.migration.MigrationRepository.MigrationState
import app.prefs.PreferencesKeyValueStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MigrationRepositoryImpl(
    private val keyValueStore: PreferencesKeyValueStore,
    private val ioDispatcher: CoroutineDispatcher,
    private val gsRemoteLogger: Logger2
) : MigrationRepository {
    override suspend fun fetchMigrationStatus(): MigrationState = withContext(ioDispatcher) {
        MigrationState.Complete()
    }

    override fun markMigrationCompleted(gartedorId: String) {
        // The key embeds the id followed by a space, hyphen and suffix, so each id maps to one
        // flag.
        keyValueStore.putBoolean("$gartedorId - Migration_Status", true)
        keyValueStore.apply()
    }

    override fun markMigrated(gartedorId: String) {
        keyValueStore.putBoolean("$gartedorId - Migration_Status", true)
        keyValueStore.apply()
    }
}
