/*
 * Runs one sync: it fetches from the stored token or does a full sync, retries fully when the
 * token draws a 400, follows next-page tokens, then saves all pages' changes in one call. A
 * failure midway saves nothing and returns false.
 */
package app.contentsync

import android.net.Uri
import com.gartedor.contentful.sync.ContentfulSyncStore
import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import errors.ApiException
import contentful.sync.ConditioningContentfulRepository
import app.contentsync.SyncLogger as RemoteSyncLogger
import java.net.ConnectException

class ContentfulSyncer(logger: RemoteSyncLogger) {
    private val logger: RemoteSyncLogger = logger

    suspend fun start(
        api: ConditioningContentfulRepository,
        client: ContentfulSyncStore,
    ): Boolean {
        // With no stored token the first request is a full sync, and the save is flagged as full.
        var syncToken: String? = client.database.syncTokenDao().getToken()
        try {
            var isFullSync = false
            var result: SyncResult = when (syncToken) {
                null -> {
                    isFullSync = true
                    api.fetchFullSync().also { logger.logInfo("[Contentful] sync start") }
                }
                else -> api.fetchPage(syncToken)
            }
            when (result) {
                is SyncResult.Error ->
                    when (result.httpStatusCode) {
                        // Only 400 retries, as a full sync; other statuses, 404 included, reach
                        // the loop as non-Success and end with false.
                        400 -> {
                            logger.logInfo("Sync token is invalid.. doing full refresh")
                            isFullSync = true
                            result = api.fetchFullSync()
                        }
                        404 -> logger.logWarning("Sync Authentication Token is invalid")
                    }
                else -> {}
            }

            // Follow the sync pages until no next token is left, then persist all pages together.
            val results = mutableListOf<ContentfulSyncResult>()
            var pages = 0
            while (true) {
                // Anything but Success gives a null body, which breaks the loop; pages gathered so
                // far are then dropped.
                val body = (result as? SyncResult.Success)?.result
                logger.logDebug("body page=$pages")
                pages++

                if (body == null) {
                    logger.logDebug("body is null.. finishing")
                    break
                }

                results += body

                // The next token is read from the sync_token query parameter of nextPage, e.g. a
                // nextPage ending in ?sync_token=abc makes the next request fetchPage("abc").
                val nextSyncToken = body.nextPage?.let { url -> Uri.parse(url).getQueryParameter("sync_token") }
                if (nextSyncToken != null) {
                    syncToken = nextSyncToken
                    logger.logDebug("Got next token = $syncToken")
                    result = api.fetchPage(syncToken)
                } else {
                    logger.reportSyncComplete()
                    // The last page has no next token, so its syncToken is saved with the merged
                    // changes.
                    return persistMergedResults(results, body.syncToken, isFullSync, client)
                }
            }
        } catch (e: ApiException) {
            // Only ApiException and ConnectException are caught here; both fall through to return
            // false, and other exceptions propagate.
            logger.logException(e.localizedMessage, hashMapOf())
        } catch (e: ConnectException) {
            logger.logWarning("Sync failed due to network error: $e")
        }

        return false
    }

    private suspend fun persistMergedResults(
        results: List<ContentfulSyncResult>,
        syncToken: String?,
        isFullSync: Boolean,
        client: ContentfulSyncStore,
    ): Boolean {
        val addedItems = mutableListOf<ContentfulSimpleSyncItem>()
        val deletedItems = mutableListOf<String?>()
        val addedAssets = mutableListOf<ContentfulSimpleAsset>()
        val deletedAssets = mutableListOf<String?>()
        for (result in results) {
            addedItems.addAll(result.addedItems)
            deletedItems.addAll(result.deletedItems)
            addedAssets.addAll(result.addedAssets)
            deletedAssets.addAll(result.deletedAssets)
        }
        // A null final token is passed as an empty string, and the store's result becomes the
        // method's result.
        return client.saveSyncResult(
            addedItems,
            deletedItems,
            addedAssets,
            deletedAssets,
            isFullSync,
            syncToken.orEmpty(),
        )
    }
}
