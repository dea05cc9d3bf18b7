/*
 * Holds one sync page's added and deleted entries and assets, plus the next-page URL and the sync
 * token.
 */
package app.contentsync

import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

data class ContentfulSyncResult(
    val addedItems: List<ContentfulSimpleSyncItem>,
    val deletedItems: List<String?>,
    val addedAssets: List<ContentfulSimpleAsset>,
    val deletedAssets: List<String?>,
    val nextPage: String?,
    val syncToken: String?,
)
