/*
 * Room-backed implementation of CollectionSync for the Collection table. Each method builds its
 * SQL, binds arguments from index 1 and runs through CoroutinesRoom.execute. Reads go through
 * readAll, which maps rows with read and then frees the cursor and statement. The two reads with
 * images look up each image and hero image id in ContentfulAssets with asset. applyChanges wraps
 * the inherited logic in one Room transaction.
 */
package collection2

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.withTransaction
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import app.contentsync.DoubleBuffer
import asset.AssetEntity
import converters.DateConverter
import converters.ListConverter
import java.util.concurrent.Callable

/**
 * Room code of CollectionSync over the Collection table (id, createdAt, updatedAt, title, slug,
 * aboutDescription, imageId, heroImageId, itemIds); images come from ContentfulAssets by id.
 */
class CollectionDaoImpl(private val __db: RoomDatabase) : CollectionSync() {
    /**
     * Binds an entity to the nine placeholders in column order; OR REPLACE makes a conflicting row
     * be replaced as a whole.
     */
    private val __insertionAdapterOfCollectionEntity = object : EntityInsertionAdapter<CollectionEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Collection` (`id`,`createdAt`,`updatedAt`,`title`,`slug`,`aboutDescription`,`imageId`,`heroImageId`,`itemIds`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CollectionEntity) {
            statement.bindString(1, entity.id)
            val _createdAt = DateConverter.toTimestamp(entity.createdAt)
            // A null date is bound as SQL NULL rather than a number, and read turns NULL back into
            // null.
            if (_createdAt == null) statement.bindNull(2) else statement.bindLong(2, _createdAt)
            val _updatedAt = DateConverter.toTimestamp(entity.updatedAt)
            if (_updatedAt == null) statement.bindNull(3) else statement.bindLong(3, _updatedAt)
            statement.bindString(4, entity.title)
            statement.bindString(5, entity.slug)
            statement.bindString(6, entity.aboutDescription)
            statement.bindString(7, entity.imageId)
            statement.bindString(8, entity.heroImageId)
            // The id list is stored as one string and split again by ListConverter.toList in read.
            statement.bindString(9, ListConverter.fromList(entity.itemIds))
        }
    }

    /**
     * Database work that the inherited applyChanges does here joins this one transaction, so it
     * commits or rolls back as a unit.
     */
    override suspend fun applyChanges(doubleBuffer: DoubleBuffer<CollectionEntity>) =
        __db.withTransaction { super.applyChanges(doubleBuffer) }

    // As in ContentSyncer, the primary list carries the deleted ids and the secondary list the
    // collections to write, so insertAll deletes and updateAll writes replacing inserts.
    override suspend fun insertAll(items: ArrayList<String>) {
        val ids = items
        // An empty list returns before any statement is compiled or transaction opened.
        if (ids.isEmpty()) return
        CoroutinesRoom.execute(__db, true, Callable {
            val _stringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM `Collection` WHERE `id` IN (")
            // One placeholder per id: three ids give IN (?,?,?), bound at indexes 1 to 3 below.
            appendPlaceholders(_stringBuilder, ids.size)
            _stringBuilder.append(")")
            val _stmt = __db.compileStatement(_stringBuilder.toString())
            ids.forEachIndexed { index, id -> _stmt.bindString(index + 1, id) }
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun updateAll(items: ArrayList<CollectionEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // Unlike insertAll, an empty list still opens and commits an empty transaction.
                __insertionAdapterOfCollectionEntity.insert(items)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun removeOne(): List<CollectionEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Collection`", 0)
        // false runs the read outside a transaction, and null passes no cancellation signal.
        return CoroutinesRoom.execute(__db, false, null, Callable { readAll(_statement) })
    }

    override suspend fun upsertAssets(ids: List<String>): List<CollectionAndImage> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM `Collection` WHERE `id` IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        // The argument count given to acquire must equal the placeholders appended above.
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size)
        ids.forEachIndexed { index, id -> _statement.bindString(index + 1, id) }
        return CoroutinesRoom.execute(__db, false, null, Callable {
            // Each row costs two more queries, one per image id; an id with no asset row yields a
            // null image.
            readAll(_statement).map { CollectionAndImage(it, asset(it.imageId), asset(it.heroImageId)) }
        })
    }

    override suspend fun findById(id: String): CollectionAndContent? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Collection` WHERE `id` = ?", 1)
        _statement.bindString(1, id)
        return CoroutinesRoom.execute(__db, false, null, Callable {
            // Only the first row is used; no row gives null.
            readAll(_statement).firstOrNull()?.let { CollectionAndContent(it, asset(it.imageId), asset(it.heroImageId)) }
        })
    }

    private fun readAll(statement: RoomSQLiteQuery): List<CollectionEntity> {
        val _cursor = __db.query(statement)
        try {
            val _result = ArrayList<CollectionEntity>(_cursor.count)
            while (_cursor.moveToNext()) _result.add(read(_cursor))
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }

    private fun read(c: Cursor): CollectionEntity {
        // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the column.
        val createdAt = c.getColumnIndexOrThrow("createdAt")
        val updatedAt = c.getColumnIndexOrThrow("updatedAt")
        return CollectionEntity(
            id = c.getString(c.getColumnIndexOrThrow("id")),
            createdAt = DateConverter.fromTimestamp(if (c.isNull(createdAt)) null else c.getLong(createdAt)),
            updatedAt = DateConverter.fromTimestamp(if (c.isNull(updatedAt)) null else c.getLong(updatedAt)),
            title = c.getString(c.getColumnIndexOrThrow("title")),
            slug = c.getString(c.getColumnIndexOrThrow("slug")),
            aboutDescription = c.getString(c.getColumnIndexOrThrow("aboutDescription")),
            imageId = c.getString(c.getColumnIndexOrThrow("imageId")),
            heroImageId = c.getString(c.getColumnIndexOrThrow("heroImageId")),
            itemIds = ListConverter.toList(c.getString(c.getColumnIndexOrThrow("itemIds"))),
        )
    }

    private fun asset(id: String): AssetEntity? {
        val _cursor = __db.query("SELECT * FROM `ContentfulAssets` WHERE `id` = ?", arrayOf(id))
        try {
            // No matching asset gives null instead of an exception.
            if (!_cursor.moveToFirst()) return null
            val createdAt = _cursor.getColumnIndexOrThrow("createdAt")
            val updatedAt = _cursor.getColumnIndexOrThrow("updatedAt")
            return AssetEntity(
                id = id,
                url = _cursor.getString(_cursor.getColumnIndexOrThrow("link")),
                createdAt = DateConverter.fromTimestamp(if (_cursor.isNull(createdAt)) null else _cursor.getLong(createdAt)),
                updatedAt = DateConverter.fromTimestamp(if (_cursor.isNull(updatedAt)) null else _cursor.getLong(updatedAt)),
            )
        } finally {
            _cursor.close()
        }
    }
}
