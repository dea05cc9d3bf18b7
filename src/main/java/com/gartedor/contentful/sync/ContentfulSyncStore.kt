package com.gartedor.contentful.sync

import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import com.gartedor.contentful.sync.room.ContentRoomDatabase

/**
 * Where a finished sync is written: the content database and its sync token.
 */
interface ContentfulSyncStore {
    val database: ContentRoomDatabase

    suspend fun saveSyncResult(
        addedItems: List<ContentfulSimpleSyncItem>,
        deletedItems: List<String?>,
        addedAssets: List<ContentfulSimpleAsset>,
        deletedAssets: List<String?>,
        isFullSync: Boolean,
        syncToken: String,
    ): Boolean
}
