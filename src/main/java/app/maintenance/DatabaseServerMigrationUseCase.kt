package app.maintenance

import app.migration.MigrationRepository
import app.remotedb.RemoteDatabaseController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import user.UserDataRepository

/**
 * Moves a signed-in user whose data is still on the old server onto the synced database: waits
 * for the user's database to sync, then records the migration as done.
 */
class DatabaseServerMigrationUseCase(
    val migrationRepository: MigrationRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteDatabaseController: RemoteDatabaseController,
    private val userDataRepository: UserDataRepository,
) {

    /**
     * The sync states of the current user's database.
     */
    fun waitForDatabaseSync(): Flow<RemoteDatabaseController.AuthState> =
        remoteDatabaseController.sync(userDataRepository.getUserId())

    suspend fun setMigrationComplete() = withContext(ioDispatcher) {
        migrationRepository.markMigrationCompleted(userDataRepository.getUserId())
    }
}
