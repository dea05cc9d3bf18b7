package app.workoutoverview

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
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
    private val __insertionAdapterOfSectionEntry = object : EntityInsertionAdapter<SectionEntry>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `CollectionRail` (`id`,`createdAt`,`updatedAt`,`title`,`subtitle`,`rawStyle`,`itemIds`) VALUES (?,?,?,?,?,?,?)"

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
        CoroutinesRoom.execute(__db, true, Callable {
            val _stringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM `CollectionRail` WHERE `id` IN (")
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
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }
}
