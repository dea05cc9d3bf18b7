/*
 * Stores collection rails in the CollectionRail table of a Room database. insertAll writes them
 * with replacing inserts, deleteByIds removes them by id, and findSections reads them back by id,
 * with findSection as its single-id case. Both writes run in a write transaction, so a failed
 * batch is rolled back. Dates are stored as timestamps and itemIds as one string, converted both
 * ways by DateConverter and ListConverter.
 */
package app.workoutoverview

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import cachesync.CacheSyncDao
import collectionrail.SectionEntry
import converters.DateConverter
import converters.ListConverter
import java.util.concurrent.Callable

/**
 * Room code of CacheSyncDao over the CollectionRail table (id, createdAt, updatedAt, title,
 * subtitle, rawStyle, itemIds).
 */
class WorkoutOverviewDaoImpl(private val __db: RoomDatabase) : CacheSyncDao() {
    /**
     * The column list must match bind indexes 1 to 7. Because a row with an existing id is
     * replaced, inserting the same rail again updates it.
     */
    private val __insertionAdapterOfSectionEntry = object : EntityInsertionAdapter<SectionEntry>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `CollectionRail` (`id`,`createdAt`,`updatedAt`,`title`,`subtitle`,`rawStyle`,`itemIds`) VALUES (?,?,?,?,?,?,?)"

        // createdAt, updatedAt, subtitle and rawStyle may be null and are bound as SQL NULL. id,
        // title and itemIds are bound directly.
        override fun bind(statement: SupportSQLiteStatement, entity: SectionEntry) {
            statement.bindString(1, entity.id)
            val _createdAt = DateConverter.toTimestamp(entity.createdAt)
            if (_createdAt == null) statement.bindNull(2) else statement.bindLong(2, _createdAt)
            val _updatedAt = DateConverter.toTimestamp(entity.updatedAt)
            if (_updatedAt == null) statement.bindNull(3) else statement.bindLong(3, _updatedAt)
            statement.bindString(4, entity.title)
            if (entity.subtitle == null) statement.bindNull(5) else statement.bindString(5, entity.subtitle)
            if (entity.rawStyle == null) statement.bindNull(6) else statement.bindString(6, entity.rawStyle)
            statement.bindString(7, ListConverter.fromList(entity.itemIds))
        }
    }

    override suspend fun insertAll(rails: ArrayList<SectionEntry>) {
        CoroutinesRoom.execute(__db, true, Callable {
            // The whole list is inserted in one transaction, so if one insert fails, none of them
            // is kept.
            __db.beginTransaction()
            try {
                __insertionAdapterOfSectionEntry.insert(rails)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteByIds(ids: ArrayList<String>) {
        // Unlike insertWorkouts in WorkoutDaoImpl, this has no early return, so an empty list
        // still builds and runs a statement.
        CoroutinesRoom.execute(__db, true, Callable {
            val _stringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM `CollectionRail` WHERE `id` IN (")
            // One placeholder per id. For example, two ids give IN (?,?), bound at indexes 1 and 2
            // in list order.
            appendPlaceholders(_stringBuilder, ids.size)
            _stringBuilder.append(")")
            val _stmt = __db.compileStatement(_stringBuilder.toString())
            var _argIndex = 1
            for (_item in ids) {
                _stmt.bindString(_argIndex, _item)
                _argIndex++
            }
            __db.beginTransaction()
            try {
                // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                // rolls it back.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Returns the first entry findSections gives for this one id, or null when there is none.
     */
    override suspend fun findSection(sectionId: String): SectionEntry? =
        findSections(listOf(sectionId)).firstOrNull()

    override suspend fun findSections(sectionIds: List<String>): List<SectionEntry> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM `CollectionRail` WHERE `id` IN (")
        appendPlaceholders(_stringBuilder, sectionIds.size)
        _stringBuilder.append(")")
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), sectionIds.size)
        sectionIds.forEachIndexed { index, id -> _statement.bindString(index + 1, id) }
        // The cancellation signal lets a cancelled calling coroutine cancel the query while it
        // runs.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // The list is sized from the cursor's row count, so it never grows during the
                // loop.
                val _result = ArrayList<SectionEntry>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // Nullable columns are checked with isNull before reading, so a NULL subtitle,
                    // rawStyle or date comes back as null instead of a default value.
                    val subtitle = getColumnIndexOrThrow(_cursor, "subtitle")
                    val rawStyle = getColumnIndexOrThrow(_cursor, "rawStyle")
                    val createdAt = getColumnIndexOrThrow(_cursor, "createdAt")
                    val updatedAt = getColumnIndexOrThrow(_cursor, "updatedAt")
                    _result.add(
                        SectionEntry(
                            _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
                            DateConverter.fromTimestamp(if (_cursor.isNull(createdAt)) null else _cursor.getLong(createdAt)),
                            DateConverter.fromTimestamp(if (_cursor.isNull(updatedAt)) null else _cursor.getLong(updatedAt)),
                            _cursor.getString(getColumnIndexOrThrow(_cursor, "title")),
                            if (_cursor.isNull(subtitle)) null else _cursor.getString(subtitle),
                            if (_cursor.isNull(rawStyle)) null else _cursor.getString(rawStyle),
                            ListConverter.toList(_cursor.getString(getColumnIndexOrThrow(_cursor, "itemIds"))),
                        )
                    )
                }
                _result
            } finally {
                _cursor.close()
                // The pooled query is released only after the cursor closes, on both the normal
                // path and the failing one.
                _statement.release()
            }
        })
    }
}
