/*
 * Implements ContentfulSyncStore by passing each finished sync straight to ContentSyncer. The
 * added and deleted lists are copied into new ArrayLists, null deletion ids are dropped, and
 * syncEntries' Boolean result is returned unchanged.
 */
package com.gartedor.contentful.sync

import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import com.gartedor.contentful.sync.room.ContentRoomDatabase

/**
 * The Room content store: a sync's pages are written by ContentSyncer in one pass.
 */
class RoomContentDataStore(
    override val database: ContentRoomDatabase,
    private val contentSyncer: ContentSyncer,
) : ContentfulSyncStore {

    /**
     * Only the deletion lists are filtered, so deleted ids ["a", null, "b"] reach syncEntries as
     * ["a", "b"]. isFullSync and syncToken are forwarded as given.
     */
    override suspend fun saveSyncResult(
        addedItems: List<ContentfulSimpleSyncItem>,
        deletedItems: List<String?>,
        addedAssets: List<ContentfulSimpleAsset>,
        deletedAssets: List<String?>,
        isFullSync: Boolean,
        syncToken: String,
    ): Boolean = contentSyncer.syncEntries(
        ArrayList(addedItems),
        ArrayList(deletedItems.filterNotNull()),
        ArrayList(addedAssets),
        ArrayList(deletedAssets.filterNotNull()),
        isFullSync,
        syncToken,
    )
}
