/*
 * Room data access for rest days. sync writes a DoubleBuffer's primary and secondary lists in one
 * transaction, and syncIfNeeded skips that when both lists are empty. The query methods read rows
 * with their related assets and video.
 */
package app.data.restday

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.contentsync.DoubleBuffer
import asset.AssetEntity

@Dao
abstract class RestDayStore {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveEntities(entities: ArrayList<String>)

    @Transaction
    @Query("SELECT * FROM rest_day WHERE id = :id")
    abstract suspend fun fetchEntity(id: String): RestDayAndContent?

    @Transaction
    @Query("SELECT * FROM rest_day WHERE id in (:ids)")
    abstract suspend fun fetchEntities(ids: List<String>): List<RestDayAndAssets>

    /**
     * Reads the matching rows with their image, hero image and video, the same join that
     * fetchEntity uses for a single id.
     */
    @Transaction
    @Query("SELECT * FROM rest_day WHERE id in (:ids)")
    abstract suspend fun removeEntities(ids: List<String>): List<RestDayAndContent>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveAssets(entities: ArrayList<RestDayEntity>)

    @Transaction
    open suspend fun sync(buffer: DoubleBuffer<RestDayEntity>) {
        saveEntities(buffer.primary)
        saveAssets(buffer.secondary)
    }

    suspend fun syncIfNeeded(buffer: DoubleBuffer<RestDayEntity>) {
        if (buffer.primary.isNotEmpty() || buffer.secondary.isNotEmpty()) {
            sync(buffer)
        }
    }

    companion object {
        /**
         * The base sync of [store], for an override that runs it inside a transaction.
         */
        @JvmStatic
        suspend fun runSync(store: RestDayStore, buffer: DoubleBuffer<RestDayEntity>) {
            store.saveEntities(buffer.primary)
            store.saveAssets(buffer.secondary)
        }
    }
}
