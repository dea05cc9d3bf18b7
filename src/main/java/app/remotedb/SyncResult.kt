/*
 * Outcome of a sync attempt: a ready SyncRealmFactory on success, or the AppException on failure.
 */
package app.remotedb

import io.realm.mongodb.AppException

sealed class SyncResult {
    data class Success(val user: SyncRealmFactory) : SyncResult()
    data class Failure(val exception: AppException) : SyncResult()
}
