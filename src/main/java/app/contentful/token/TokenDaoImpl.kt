/*
 * Stores and reads one token row through Room. insertEntity writes or replaces the whole row, and
 * setToken changes only its token. queryToken reads the row back, turning its timestamps into
 * dates, and delete removes whichever id it is given. Each write runs through CoroutinesRoom with
 * the write flag and inside a transaction, and setToken has no row to change until insertEntity
 * has created it.
 */
package app.contentful.token

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import converters.DateConverter
import java.util.concurrent.Callable

/**
 * Room code of TokenDao over the ContentfulToken table (id, createdAt, updatedAt, token) that
 * ContentRoomDatabase_Impl creates; the row key is the entity's default id.
 */
class TokenDaoImpl(private val __db: RoomDatabase) : TokenDao() {
    /**
     * Taken once from a fresh TokenEntity, so queryToken and setToken always address the row with
     * that default id; a row inserted under another id is not seen by them.
     */
    private val tokenId = TokenEntity().id

    /**
     * With OR REPLACE, inserting an id that already exists replaces the old row, so all four
     * columns take the new entity's values.
     */
    private val __insertionAdapterOfTokenEntity = object : EntityInsertionAdapter<TokenEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ContentfulToken` (`id`,`createdAt`,`updatedAt`,`token`) VALUES (?,?,?,?)"

        // Placeholders are 1-based and follow the column order of the insert; a date that
        // DateConverter turns into null is bound as SQL NULL.
        override fun bind(statement: SupportSQLiteStatement, entity: TokenEntity) {
            statement.bindString(1, entity.id)
            val _createdAt = DateConverter.toTimestamp(entity.createdAt)
            if (_createdAt == null) statement.bindNull(2) else statement.bindLong(2, _createdAt)
            val _updatedAt = DateConverter.toTimestamp(entity.updatedAt)
            if (_updatedAt == null) statement.bindNull(3) else statement.bindLong(3, _updatedAt)
            statement.bindString(4, entity.token)
        }
    }

    override suspend fun queryToken(): TokenEntity? {
        // The statement comes from Room's shared pool with one argument slot and must be released,
        // which the finally block does even when mapping throws.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `ContentfulToken` WHERE `id` = ?", 1)
        _statement.bindString(1, tokenId)
        // The false flag runs the read outside a transaction, and the CancellationSignal lets the
        // query be cancelled together with the calling coroutine.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Only the first matching row is read; with no match, the result is null.
                if (_cursor.moveToFirst()) {
                    val _createdAt = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _updatedAt = getColumnIndexOrThrow(_cursor, "updatedAt")
                    TokenEntity(
                        id = _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
                        createdAt = DateConverter.fromTimestamp(if (_cursor.isNull(_createdAt)) null else _cursor.getLong(_createdAt)),
                        updatedAt = DateConverter.fromTimestamp(if (_cursor.isNull(_updatedAt)) null else _cursor.getLong(_updatedAt)),
                        token = _cursor.getString(getColumnIndexOrThrow(_cursor, "token")),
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

    override suspend fun setToken(token: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __db.compileStatement("UPDATE `ContentfulToken` SET `token` = ? WHERE `id` = ?")
            _stmt.bindString(1, token)
            _stmt.bindString(2, tokenId)
            __db.beginTransaction()
            try {
                // Changes only the token column and leaves updatedAt as it was; when no row
                // matches, zero rows change and no error is raised.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                _stmt.close()
            }
        })
    }

    override suspend fun insertEntity(tokenEntity: TokenEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfTokenEntity.insert(tokenEntity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * The parameter shadows the tokenId field, so this deletes the id the caller passes, which
     * need not be the default one.
     */
    override suspend fun delete(tokenId: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __db.compileStatement("DELETE FROM `ContentfulToken` WHERE `id` = ?")
            _stmt.bindString(1, tokenId)
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                _stmt.close()
            }
        })
    }
}
