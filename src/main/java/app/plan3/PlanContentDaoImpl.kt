/*
 * Reads and writes plan goals and their images with hand-written Room statements. Every write runs
 * in its own transaction: one deletes goal rows by id, one inserts or replaces goal rows, one
 * inserts or replaces an asset row. Both reads go through loadGoals, which scans the goal rows
 * once to collect image ids, loads the matching assets through fetchAssets, then rewinds and pairs
 * each goal with its asset or with null. Timestamps are stored as longs through DateConverter, and
 * a missing date is stored as NULL.
 */
package app.plan3

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import asset.AssetEntity
import converters.DateConverter
import java.util.concurrent.Callable

/**
 * Room code of ContentfulSyncer over the PlanGoal table (id, createdAt, updatedAt, title, slug,
 * imageId); each goal's image is read from ContentfulAssets.
 */
class PlanContentDaoImpl(private val __db: RoomDatabase) : ContentfulSyncer() {
    /**
     * Writes PlanGoal rows; OR REPLACE means a row whose id already exists is overwritten, not
     * rejected.
     */
    private val __insertionAdapterOfPlanGoalEntity = object : EntityInsertionAdapter<PlanGoalEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PlanGoal` (`id`,`createdAt`,`updatedAt`,`title`,`slug`,`imageId`) VALUES (?,?,?,?,?,?)"

        // Bind positions are 1-based and follow the column list in the query, so the two must
        // change together.
        override fun bind(statement: SupportSQLiteStatement, entity: PlanGoalEntity) {
            statement.bindString(1, entity.id)
            val _createdAt = DateConverter.toTimestamp(entity.createdAt)
            // A null date becomes SQL NULL rather than a number, and longOrNull turns it back into
            // null on read.
            if (_createdAt == null) statement.bindNull(2) else statement.bindLong(2, _createdAt)
            val _updatedAt = DateConverter.toTimestamp(entity.updatedAt)
            if (_updatedAt == null) statement.bindNull(3) else statement.bindLong(3, _updatedAt)
            statement.bindString(4, entity.title)
            statement.bindString(5, entity.slug)
            statement.bindString(6, entity.imageId)
        }
    }

    /**
     * Writes ContentfulAssets rows, replacing any row with the same id.
     */
    private val __insertionAdapterOfAssetEntity = object : EntityInsertionAdapter<AssetEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ContentfulAssets` (`id`,`createdAt`,`updatedAt`,`link`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AssetEntity) {
            statement.bindString(1, entity.id)
            val _createdAt = DateConverter.toTimestamp(entity.createdAt)
            if (_createdAt == null) statement.bindNull(2) else statement.bindLong(2, _createdAt)
            val _updatedAt = DateConverter.toTimestamp(entity.updatedAt)
            if (_updatedAt == null) statement.bindNull(3) else statement.bindLong(3, _updatedAt)
            // The entity's url field fills the link column.
            statement.bindString(4, entity.url)
        }
    }

    /**
     * The sync passes the deleted ids in this list, so an element may be an id string.
     */
    override suspend fun upsertPlanGoals(planGoals: ArrayList<String>) {
        // Deletes every PlanGoal row whose id is in the list; ids that match no row are ignored.
        CoroutinesRoom.execute(__db, true, Callable {
            val _stringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM `PlanGoal` WHERE `id` IN (")
            // One placeholder per id, so three ids give "IN (?,?,?)" and bind positions 1 to 3.
            appendPlaceholders(_stringBuilder, planGoals.size)
            _stringBuilder.append(")")
            val _stmt = __db.compileStatement(_stringBuilder.toString())
            var _argIndex = 1
            for (_item in planGoals) {
                _stmt.bindString(_argIndex, _item)
                _argIndex++
            }
            // The statement is compiled first, and only the delete itself runs inside the
            // transaction.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Inserts or replaces the given goal rows in one transaction, so either all of them land or
     * none do.
     */
    override suspend fun upsertAssets(assets: ArrayList<PlanGoalEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfPlanGoalEntity.insert(assets)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Inserts or replaces a single asset row in its own transaction.
     */
    override suspend fun saveAsset(asset: AssetEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfAssetEntity.insert(asset)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * The goals with these ids, each with its image.
     */
    override suspend fun deleteStale(items: List<String>): List<PlanGoalAndImage> {
        // Selects the goals whose ids are in the list; unknown ids simply produce no row.
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM `PlanGoal` WHERE `id` IN (")
        appendPlaceholders(_stringBuilder, items.size)
        _stringBuilder.append(")")
        // The query is acquired from Room's pool, and loadGoals releases it once the cursor is
        // closed.
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), items.size)
        var _argIndex = 1
        for (_item in items) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        return loadGoals(_statement)
    }

    /**
     * The same reader as the by-id query, over the whole table with no arguments.
     */
    override suspend fun getAllPlanGoals(): List<PlanGoalAndImage> =
        loadGoals(RoomSQLiteQuery.acquire("SELECT * FROM `PlanGoal`", 0))

    /**
     * Shared reader for both goal queries; it consumes and releases the statement it is given.
     */
    private suspend fun loadGoals(_statement: RoomSQLiteQuery): List<PlanGoalAndImage> =
        CoroutinesRoom.execute(__db, true, createCancellationSignal(), Callable {
            // The goal query and the asset query run in one transaction, so they read the same
            // database state.
            __db.beginTransaction()
            try {
                // Passing true lets query return a cursor that can be rewound, which the second
                // pass below relies on.
                val _cursor = query(__db, _statement, true, null)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfSlug = getColumnIndexOrThrow(_cursor, "slug")
                    val _cursorIndexOfImageId = getColumnIndexOrThrow(_cursor, "imageId")
                    // Keys are image ids and values start as null; goals sharing an image collapse
                    // to one key, so each asset is fetched once.
                    val _collectionAsset = ArrayMap<String, AssetEntity?>()
                    while (_cursor.moveToNext()) {
                        _collectionAsset[_cursor.getString(_cursorIndexOfImageId)] = null
                    }
                    // Rewinds to before the first row so the next loop walks every goal again.
                    _cursor.moveToPosition(-1)
                    // Fills the map's values in place; ids with no asset row stay null.
                    fetchAssets(_collectionAsset)
                    // The list is sized to the row count, so it never has to grow.
                    val _result = ArrayList<PlanGoalAndImage>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // The constructor order (id, title, slug, imageId, createdAt, updatedAt)
                        // differs from the column order, so arguments are placed by index name.
                        val _goal = PlanGoalEntity(
                            _cursor.getString(_cursorIndexOfId),
                            _cursor.getString(_cursorIndexOfTitle),
                            _cursor.getString(_cursorIndexOfSlug),
                            _cursor.getString(_cursorIndexOfImageId),
                            DateConverter.fromTimestamp(_cursor.longOrNull(_cursorIndexOfCreatedAt)),
                            DateConverter.fromTimestamp(_cursor.longOrNull(_cursorIndexOfUpdatedAt)),
                        )
                        // A goal whose image id has no asset row gets a null image, which the
                        // mapper later drops.
                        _result.add(PlanGoalAndImage(_goal, _collectionAsset[_cursor.getString(_cursorIndexOfImageId)]))
                    }
                    // The transaction is marked successful only after both passes finish; any
                    // exception leaves it unmarked.
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    _cursor.close()
                    // Releasing returns the statement to Room's pool, and it must not be used
                    // afterwards.
                    _statement.release()
                }
            } finally {
                __db.endTransaction()
            }
        })

    /**
     * Fills the values of the map for the keys it already holds and never adds new keys.
     */
    private fun fetchAssets(_map: ArrayMap<String, AssetEntity?>) {
        if (_map.isEmpty()) return
        // Above 999 ids, recursiveFetchArrayMap splits the map into smaller chunks and calls back
        // here for each, keeping every query within SQLite's host-parameter limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { fetchAssets(it) }
            return
        }
        val _stringBuilder = newStringBuilder()
        // The columns are listed explicitly, so indexes 0 to 3 below mean id, createdAt, updatedAt
        // and link.
        _stringBuilder.append("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (")
        appendPlaceholders(_stringBuilder, _map.size)
        _stringBuilder.append(")")
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _map.size)
        var _argIndex = 1
        for (_item in _map.keys) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // This cursor only moves forward, so it does not need to be rewindable.
        val _cursor = query(__db, _statement, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            // Without an id column no row can be matched, so every value in the map stays null.
            if (_itemKeyIndex == -1) return
            while (_cursor.moveToNext()) {
                val _key = _cursor.getString(_itemKeyIndex)
                // Only ids that were asked for are set, and a duplicate row simply overwrites the
                // earlier value.
                if (_map.containsKey(_key)) {
                    // Arguments go in the order id, link, createdAt, updatedAt.
                    _map[_key] = AssetEntity(
                        _cursor.getString(0),
                        _cursor.getString(3),
                        DateConverter.fromTimestamp(_cursor.longOrNull(1)),
                        DateConverter.fromTimestamp(_cursor.longOrNull(2)),
                    )
                }
            }
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Checks for NULL first, so a missing timestamp stays null instead of being read as a number.
     */
    private fun Cursor.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
}
