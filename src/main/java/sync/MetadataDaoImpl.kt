/*
 * Reads and writes rows of the Metadata table (id, contentType) for MetadataSync through Room.
 * Writes run as suspending transactions. They either delete rows whose id is in a list or store
 * entities with insert-or-replace, so a conflicting row is overwritten rather than added twice.
 * Reads build a query for a list of ids or for one id, and map each cursor row to a
 * MetaDataEntity. Every read closes its cursor and releases its pooled statement in a finally
 * block, even when the mapping throws.
 */
package sync

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Room code of MetadataSync over the Metadata table (id, contentType).
 */
class MetadataDaoImpl(private val __db: RoomDatabase) : MetadataSync() {
    /**
     * OR REPLACE makes a row that clashes on a key constraint replace the stored one instead of
     * failing the insert.
     */
    private val __insertionAdapterOfMetaDataEntity = object : EntityInsertionAdapter<MetaDataEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Metadata` (`id`,`contentType`) VALUES (?,?)"

        // The bind positions follow the column order in createQuery: 1 is id, 2 is contentType.
        override fun bind(statement: SupportSQLiteStatement, entity: MetaDataEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.contentType)
        }
    }

    // As in ContentSyncer, the primary list (passed here) carries the deleted ids.
    override suspend fun upsertEntities(entities: ArrayList<String>) {
        // inTransaction is true, so Room runs the callable as a write and the caller suspends
        // until it finishes.
        CoroutinesRoom.execute(__db, true, Callable {
            val _stringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM `Metadata` WHERE `id` IN (")
            // Writes one placeholder for each id. For example, three ids give ?,?,? so the bind
            // loop below fills every slot.
            appendPlaceholders(_stringBuilder, entities.size)
            _stringBuilder.append(")")
            val _stmt = __db.compileStatement(_stringBuilder.toString())
            // SQLite bind indexes start at 1, not 0.
            var _argIndex = 1
            for (_item in entities) {
                _stmt.bindString(_argIndex, _item)
                _argIndex++
            }
            // The update is committed only if setTransactionSuccessful runs. If
            // executeUpdateDelete throws, endTransaction rolls the delete back.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    // The secondary list (passed here) carries the rows to write.
    override suspend fun deleteEntities(entities: ArrayList<MetaDataEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // All entities are written in one transaction, so a failure partway leaves none of
                // them stored.
                __insertionAdapterOfMetaDataEntity.insert(entities)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Returns the stored rows whose id is in the list. An id with no row adds nothing, and an id
     * given twice still matches its row once.
     */
    override suspend fun insertAll(entity: List<String>): List<MetaDataEntity>? {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM `Metadata` WHERE `id` IN (")
        appendPlaceholders(_stringBuilder, entity.size)
        _stringBuilder.append(")")
        // The argument count passed to acquire is entity.size, matching the placeholders appended
        // above.
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), entity.size)
        var _argIndex = 1
        for (_item in entity) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // inTransaction is false and a fresh CancellationSignal is passed, so cancelling the
        // coroutine can cancel the query.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfContentType = getColumnIndexOrThrow(_cursor, "contentType")
                // Sized from the cursor's row count, so the list does not grow while rows are
                // added.
                val _result = ArrayList<MetaDataEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(MetaDataEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfContentType)))
                }
                _result
            } finally {
                // The cursor is closed before the statement goes back to Room's pool.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * The argument is bound to the id column, so this finds the row whose id equals it.
     */
    override suspend fun updateContentType(contentType: String): MetaDataEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Metadata` WHERE `id` = ?", 1)
        _statement.bindString(1, contentType)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // An empty cursor makes moveToFirst false, so an unknown id returns null instead
                // of throwing.
                if (_cursor.moveToFirst()) {
                    MetaDataEntity(
                        _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
                        _cursor.getString(getColumnIndexOrThrow(_cursor, "contentType")),
                    )
                } else {
                    null
                }
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }
}
