/*
 * Room data access for asset rows keyed by id. Inserts and deletes run in write transactions
 * through CoroutinesRoom.execute, while lookups by id run as cancellable reads. Dates pass through
 * DateConverter as nullable longs, and a null date is kept as SQL NULL in both directions.
 */
package app.assets

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import asset.AssetEntity
import contentsync.ContentSyncDao
import converters.DateConverter
import java.util.concurrent.Callable

/**
 * Room code of ContentSyncDao over the ContentfulAssets table (id, createdAt, updatedAt, link).
 */
class AssetDaoImpl(private val __db: RoomDatabase) : ContentSyncDao() {
    /**
     * INSERT OR REPLACE lets a row that clashes on a key be replaced instead of failing, so
     * inserting an asset that is already stored overwrites it.
     */
    private val __insertionAdapterOfAssetEntity = object : EntityInsertionAdapter<AssetEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ContentfulAssets` (`id`,`createdAt`,`updatedAt`,`link`) VALUES (?,?,?,?)"

        // Values are bound in the INSERT's column order, counting from 1: id, createdAt,
        // updatedAt, then link, which takes the entity's url.
        override fun bind(statement: SupportSQLiteStatement, entity: AssetEntity) {
            statement.bindString(1, entity.id)
            val _createdAt = DateConverter.toTimestamp(entity.createdAt)
            if (_createdAt == null) statement.bindNull(2) else statement.bindLong(2, _createdAt)
            val _updatedAt = DateConverter.toTimestamp(entity.updatedAt)
            if (_updatedAt == null) statement.bindNull(3) else statement.bindLong(3, _updatedAt)
            statement.bindString(4, entity.url)
        }
    }

    /**
     * The whole list is written in one transaction, so if one row fails, every row of the batch is
     * rolled back.
     */
    override suspend fun insertAll(assets: ArrayList<AssetEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfAssetEntity.insert(assets)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteByIds(ids: ArrayList<String>) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM `ContentfulAssets` WHERE `id` IN (")
            // The SQL gets one ? per id, so three ids give IN (?,?,?), and the loop below binds
            // them in list order.
            appendPlaceholders(_stringBuilder, ids.size)
            _stringBuilder.append(")")
            val _stmt = __db.compileStatement(_stringBuilder.toString())
            // SQLite parameter indexes start at 1, not 0.
            var _argIndex = 1
            for (_item in ids) {
                _stmt.bindString(_argIndex, _item)
                _argIndex++
            }
            // The statement is compiled and bound first, and only the execution runs inside the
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

    override suspend fun findByIds(ids: List<String>): List<AssetEntity> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM `ContentfulAssets` WHERE `id` IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        // The pooled query is acquired with ids.size so that it holds one argument slot per bound
        // id.
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size)
        var _argIndex = 1
        for (_item in ids) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // The false marks the call as a read, and the CancellationSignal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Columns are found by name, so a column the table lacks throws instead of being
                // read from the wrong index.
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt")
                val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt")
                val _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "link")
                // The list is sized to the row count up front, so it never grows while rows are
                // added.
                val _result = ArrayList<AssetEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(
                        AssetEntity(
                            id = _cursor.getString(_cursorIndexOfId),
                            url = _cursor.getString(_cursorIndexOfLink),
                            createdAt = DateConverter.fromTimestamp(
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) null else _cursor.getLong(_cursorIndexOfCreatedAt)
                            ),
                            updatedAt = DateConverter.fromTimestamp(
                                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) null else _cursor.getLong(_cursorIndexOfUpdatedAt)
                            ),
                        )
                    )
                }
                _result
            } finally {
                // The cursor is closed and the query returned to Room's pool even when building an
                // entity throws.
                _cursor.close()
                _statement.release()
            }
        })
    }
}
