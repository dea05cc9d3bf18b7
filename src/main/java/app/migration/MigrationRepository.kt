/*
 * Declares how migration status is fetched and how an id is marked as migrated.
 */
package app.migration

interface MigrationRepository {
    sealed class MigrationState {
        data class Complete(val jobId: String = ""): MigrationState()
    }

    suspend fun fetchMigrationStatus(): MigrationState

    fun markMigrationCompleted(gartedorId: String)

    fun markMigrated(gartedorId: String)
}
