package app.core.cms.store

import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

/** Where a content sync is kept: the synced entries and assets and the token of the next delta sync. */
interface ContentfulStore {
    suspend fun saveSync(
        items: List<ContentfulSimpleSyncItem>,
        deletedIds: List<String>,
        assets: List<ContentfulSimpleAsset>,
        deletedAssetIds: List<String>,
        clear: Boolean,
        syncToken: String?
    )

    fun loadSyncToken(): String?

    fun clearSyncToken()
}
