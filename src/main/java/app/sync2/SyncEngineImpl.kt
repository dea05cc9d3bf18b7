/*
 * Stores synced sectioned pages in the FendeNex table through Room and reads the CollectionRail
 * rows a page's sections point to. upsert and delete are suspending writes run through
 * CoroutinesRoom, each inside its own transaction. prepare is a suspending read. findPage is a
 * blocking read that must not run inside a suspending transaction. Dates cross the database as
 * nullable timestamps through DateConverter, and string lists as a single column through
 * ListConverter.
 */
package app.sync2

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import collectionrail.SectionEntry
import converters.DateConverter
import converters.ListConverter
import java.util.concurrent.Callable

/**
 * Room code of SyncEngine over the SectionedPage table (id, createdAt, updatedAt, slug, title,
 * sections); the sections of a page are read from the CollectionRail table.
 */
class SyncEngineImpl(private val __db: RoomDatabase) : SyncEngine() {
    /**
     * Binds one entity to the six placeholders in column order. Because the insert is INSERT OR
     * REPLACE, a row that breaks a uniqueness constraint is replaced instead of failing the batch.
     */
    private val __insertionAdapterOfSectionedPageEntity = object : EntityInsertionAdapter<SectionedPageEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FendeNex` (`id`,`createdAt`,`updatedAt`,`slug`,`title`,`sections`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SectionedPageEntity) {
            statement.bindString(1, entity.id)
            // A null date binds SQL NULL rather than a timestamp, so the column keeps the entity's
            // nullability.
            val _createdAt = DateConverter.toTimestamp(entity.createdAt)
            if (_createdAt == null) statement.bindNull(2) else statement.bindLong(2, _createdAt)
            val _updatedAt = DateConverter.toTimestamp(entity.updatedAt)
            if (_updatedAt == null) statement.bindNull(3) else statement.bindLong(3, _updatedAt)
            statement.bindString(4, entity.slug)
            statement.bindString(5, entity.title)
            // The whole sections list is stored as one string from ListConverter and rebuilt with
            // toList when read.
            statement.bindString(6, ListConverter.fromList(entity.sections))
        }
    }

    /**
     * The batch is written in one transaction. If any insert throws, endTransaction runs without
     * setTransactionSuccessful and every row of the batch is rolled back.
     */
    override suspend fun upsert(items: ArrayList<SectionedPageEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfSectionedPageEntity.insert(items)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun delete(items: ArrayList<String>) {
        CoroutinesRoom.execute(__db, true, Callable {
            // The IN list gets one placeholder per id, built at call time. For example, three ids
            // give IN (?,?,?), bound to indexes 1 to 3 in list order.
            val _stringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM `FendeNex` WHERE `id` IN (")
            appendPlaceholders(_stringBuilder, items.size)
            _stringBuilder.append(")")
            val _stmt = __db.compileStatement(_stringBuilder.toString())
            var _argIndex = 1
            for (_item in items) {
                _stmt.bindString(_argIndex, _item)
                _argIndex++
            }
            // The statement is compiled first and then executed inside a write transaction that
            // commits only if executeUpdateDelete returns normally.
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
     * Uses the same placeholder scheme as delete. The query is acquired from Room's pool, so the
     * finally block must release it after the cursor closes.
     */
    override suspend fun prepare(ids: List<String>): List<SectionEntry> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM `CollectionRail` WHERE `id` IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size)
        var _argIndex = 1
        for (_item in ids) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // Runs as a read without a transaction. The cancellation signal lets a cancelled coroutine
        // stop the query.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Column indexes are looked up by name once, so a missing column throws before any
                // row is read.
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt")
                val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfSubtitle = getColumnIndexOrThrow(_cursor, "subtitle")
                val _cursorIndexOfRawStyle = getColumnIndexOrThrow(_cursor, "rawStyle")
                val _cursorIndexOfItemIds = getColumnIndexOrThrow(_cursor, "itemIds")
                // Rows come back in the database's order, not the order of ids. An id with no row
                // is left out, and an id listed twice still matches its row once.
                val _result = ArrayList<SectionEntry>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(
                        SectionEntry(
                            _cursor.getString(_cursorIndexOfId),
                            DateConverter.fromTimestamp(_cursor.longOrNull(_cursorIndexOfCreatedAt)),
                            DateConverter.fromTimestamp(_cursor.longOrNull(_cursorIndexOfUpdatedAt)),
                            _cursor.getString(_cursorIndexOfTitle),
                            if (_cursor.isNull(_cursorIndexOfSubtitle)) null else _cursor.getString(_cursorIndexOfSubtitle),
                            if (_cursor.isNull(_cursorIndexOfRawStyle)) null else _cursor.getString(_cursorIndexOfRawStyle),
                            ListConverter.toList(_cursor.getString(_cursorIndexOfItemIds)),
                        )
                    )
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * The argument is matched against the slug column, not id. At most one row is read, and null
     * is returned when nothing matches.
     */
    override fun findPage(id: String): SectionedPageEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `FendeNex` WHERE `slug` = ? LIMIT 1", 1)
        _statement.bindString(1, id)
        // This is a blocking read. Room throws here if it is called from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt")
            val _cursorIndexOfSlug = getColumnIndexOrThrow(_cursor, "slug")
            val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSections = getColumnIndexOrThrow(_cursor, "sections")
            return if (_cursor.moveToFirst()) {
                SectionedPageEntity(
                    _cursor.getString(_cursorIndexOfId),
                    DateConverter.fromTimestamp(_cursor.longOrNull(_cursorIndexOfCreatedAt)),
                    DateConverter.fromTimestamp(_cursor.longOrNull(_cursorIndexOfUpdatedAt)),
                    _cursor.getString(_cursorIndexOfSlug),
                    _cursor.getString(_cursorIndexOfTitle),
                    ListConverter.toList(_cursor.getString(_cursorIndexOfSections)),
                )
            } else {
                null
            }
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Checks for NULL first, so a missing timestamp becomes a null Date instead of a value from
     * getLong.
     */
    private fun Cursor.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
}
