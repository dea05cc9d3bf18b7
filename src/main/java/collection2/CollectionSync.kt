/*
 * Room DAO for collection rows: reads give every row, rows with their assets for a set of ids, or
 * one row with assets by id. Writes go through syncIfChanged, which skips an empty DoubleBuffer
 * and otherwise calls applyChanges, where @Transaction runs the insert of primary and the update
 * of secondary as one unit.
 */
package collection2

import asset.AssetEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.contentsync.DoubleBuffer

@Dao
abstract class CollectionSync {
    /**
     * Every collection row (CollectionDataRepositoryImpl looks through them all).
     */
    @Query("SELECT * FROM CollectionEntity")
    abstract suspend fun removeOne(): List<CollectionEntity>

    /**
     * Ids with no stored row are simply absent from the result.
     */
    @Query("Select * from CollectionEntity where id in (:ids)")
    abstract suspend fun upsertAssets(ids: List<String>): List<CollectionAndImage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: ArrayList<String>)

    /**
     * Update only touches rows whose id already exists; other entries change nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateAll(items: ArrayList<CollectionEntity>)

    /**
     * Returns null when no row has this id.
     */
    @Query("Select * from CollectionEntity where id = :id")
    abstract suspend fun findById(id: String): CollectionAndContent?

    @Transaction
    open suspend fun applyChanges(doubleBuffer: DoubleBuffer<CollectionEntity>) {
        // If either write throws, the transaction rolls back both.
        insertAll(doubleBuffer.primary)
        updateAll(doubleBuffer.secondary)
    }

    suspend fun syncIfChanged(doubleBuffer: DoubleBuffer<CollectionEntity>) {
        // Returns early so no transaction opens when there is nothing to write.
        if (doubleBuffer.primary.isEmpty() && doubleBuffer.secondary.isEmpty()) return
        applyChanges(doubleBuffer)
    }
}
