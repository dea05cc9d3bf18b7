/*
 * Outcome of a sync fetch: a page of results, a network or generic failure message, or an HTTP
 * status.
 */
package app.contentsync

sealed class SyncResult {
    data class Success(val result: ContentfulSyncResult) : SyncResult()
    data class NetworkConnectionError(val msg: String) : SyncResult()
    data class GenericExceptionError(val msg: String) : SyncResult()
    data class Error(val httpStatusCode: Int) : SyncResult()
}
