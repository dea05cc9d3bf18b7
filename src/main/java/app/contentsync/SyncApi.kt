/*
 * Suspending fetches: one sync page by token, or a full sync.
 */
package app.contentsync

interface SyncApi {
    suspend fun fetchPage(syncToken: String): SyncResult
    suspend fun fetchFullSync(): SyncResult
}
