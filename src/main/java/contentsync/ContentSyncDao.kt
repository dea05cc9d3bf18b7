/*
 * Applies a double buffer of asset changes. sync skips all work when both sides are empty;
 * otherwise syncAssets deletes the primary ids and then inserts the secondary entities.
 */
package contentsync

import app.contentsync.DoubleBuffer
import asset.AssetEntity

/**
 * Room access to the ContentfulAssets table; AssetDaoImpl supplies the queries.
 */
abstract class ContentSyncDao {
    abstract suspend fun insertAll(assets: ArrayList<AssetEntity>)

    abstract suspend fun deleteByIds(ids: ArrayList<String>)

    abstract suspend fun findByIds(ids: List<String>): List<AssetEntity>

    open suspend fun syncAssets(buffer: DoubleBuffer<AssetEntity>) {
        // Deleting first means that an asset which is both removed and inserted again is present
        // in the end.
        deleteByIds(buffer.primary)
        insertAll(buffer.secondary)
    }

    suspend fun sync(buffer: DoubleBuffer<AssetEntity>) {
        if (buffer.primary.isEmpty() && buffer.secondary.isEmpty()) return
        syncAssets(buffer)
    }
}
