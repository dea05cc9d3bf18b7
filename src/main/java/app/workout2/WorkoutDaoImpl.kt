/*
 * Reads and writes workout overview rows in a Room database. insertWorkouts deletes rows by id and
 * updateWorkouts writes replacing inserts, each in a write transaction. Reads turn cursor rows
 * into WorkoutOverviewEntity with readOverview. withTypes then runs one WorkoutType and one
 * Metadata lookup for each overview, and updateWorkout builds on insertWorkout by adding the
 * author and plan. loadMetadata and loadWorkoutTypes fill key maps from the same two lookups.
 */
package app.workout2

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.followalong.workouttype.WorkoutTypeEntity
import com.gartedor.contentful.sync.room.ContentRoomDatabase
import converters.DateConverter
import converters.ListConverter
import sync.MetaDataEntity
import java.util.concurrent.Callable

/**
 * Room code of WorkoutDataSource over the WorkoutOverview table; the type and metadata of an
 * overview come from the WorkoutType (by slug) and Metadata (by id) tables, its author and plan
 * from the author and plan DAOs of the same database.
 */
internal class WorkoutDaoImpl(private val __db: ContentRoomDatabase) : WorkoutDataSource() {
    /**
     * The insert replaces any row with the same id instead of failing. The column list here must
     * stay in step with bind indexes 1 to 17 below and with the column names readOverview reads
     * back.
     */
    private val __insertionAdapterOfWorkoutOverviewEntity = object : EntityInsertionAdapter<WorkoutOverviewEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `WorkoutOverview` (`id`,`createdAt`,`updatedAt`,`name`,`imageUrl`,`heroImageUrl`,`duration`,`authorId`,`newUntil`,`workoutType`,`level`,`workoutTypeSlugs`,`workoutFormatSlugs`,`equipmentSlugs`,`bodyAreaSlugs`,`workoutEnvironmentSlug`,`planId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Dates, duration, authorId and planId can be null and are bound as SQL NULL. The other
        // strings go straight to bindString. Dates are stored as DateConverter timestamps and slug
        // lists as single ListConverter strings.
        override fun bind(statement: SupportSQLiteStatement, entity: WorkoutOverviewEntity) {
            statement.bindString(1, entity.id)
            bindLong(statement, 2, DateConverter.toTimestamp(entity.createdAt))
            bindLong(statement, 3, DateConverter.toTimestamp(entity.updatedAt))
            statement.bindString(4, entity.name)
            statement.bindString(5, entity.imageUrl)
            statement.bindString(6, entity.heroImageUrl)
            bindLong(statement, 7, entity.duration?.toLong())
            if (entity.authorId == null) statement.bindNull(8) else statement.bindString(8, entity.authorId)
            bindLong(statement, 9, DateConverter.toTimestamp(entity.newUntil))
            statement.bindLong(10, entity.workoutType.toLong())
            statement.bindString(11, entity.level)
            // The entity's workoutTypeSlug is stored in the workoutTypeSlugs column, and
            // readOverview reads the same column back into workoutTypeSlug.
            statement.bindString(12, entity.workoutTypeSlug)
            statement.bindString(13, ListConverter.fromList(entity.workoutFormatSlugs))
            statement.bindString(14, ListConverter.fromList(entity.equipmentSlugs))
            statement.bindString(15, ListConverter.fromList(entity.bodyAreaSlugs))
            statement.bindString(16, entity.workoutEnvironmentSlug)
            if (entity.planId == null) statement.bindNull(17) else statement.bindString(17, entity.planId)
        }

        // A null value is stored as SQL NULL, not as 0, so readOverview can tell a missing date or
        // duration from a real zero.
        private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
            if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
        }
    }

    // As in ContentSyncer, the primary list carries the deleted ids and the secondary list the
    // overviews to write, so the first call deletes and the second writes replacing inserts.
    override suspend fun insertWorkouts(workouts: ArrayList<String>) {
        val ids = workouts
        // An empty list returns before any statement or transaction is created, so no DELETE with
        // an empty IN list is built.
        if (ids.isEmpty()) return
        CoroutinesRoom.execute(__db, true, Callable {
            val _stringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM `WorkoutOverview` WHERE `id` IN (")
            // One placeholder is added per id. For example, three ids give IN (?,?,?), bound at
            // indexes 1, 2 and 3 in list order.
            appendPlaceholders(_stringBuilder, ids.size)
            _stringBuilder.append(")")
            val _stmt = __db.compileStatement(_stringBuilder.toString())
            ids.forEachIndexed { index, id -> _stmt.bindString(index + 1, id) }
            // The statement is compiled and bound before the transaction opens. If the delete
            // throws, setTransactionSuccessful is skipped and endTransaction rolls it back.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun updateWorkouts(workouts: ArrayList<WorkoutOverviewEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            // All entities are written in one transaction, so a failure partway through leaves
            // none of them stored.
            __db.beginTransaction()
            try {
                __insertionAdapterOfWorkoutOverviewEntity.insert(workouts)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Returns the first row with this id, mapped by readOverview, or null when no row matches. The
     * pooled query is released in the finally block after the cursor closes.
     */
    override suspend fun insertWorkout(id: String): WorkoutOverviewEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM WorkoutOverview WHERE id = ?", 1)
        _statement.bindString(1, id)
        return CoroutinesRoom.execute(__db, false, null, Callable {
            val _cursor = __db.query(_statement)
            try {
                if (_cursor.moveToFirst()) readOverview(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun updateWorkout(id: String): WorkoutOverviewFullInfo? {
        // No overview gives null. The author is looked up only when authorId is set, and the plan
        // only when planId is set. For example, an overview whose planId is null comes back with
        // plan null.
        val overview = insertWorkout(id) ?: return null
        // deleteStaleAuthors is called with this one id, and only the first result's authorEntity
        // is kept. An empty result gives a null author.
        val author = overview.authorId?.let { __db.authorDao().deleteStaleAuthors(listOf(it)).firstOrNull()?.authorEntity }
        val plan = overview.planId?.let { __db.planDao().getPlan(it)?.planEntity }
        return WorkoutOverviewFullInfo(overview, author, plan)
    }

    /**
     * Selects the overviews whose ids are in workouts and joins their types and metadata through
     * withTypes. Rows need not come back in the order of the given ids.
     */
    override suspend fun deleteWorkouts(workouts: List<String>): List<WorkoutOverviewAndType> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM WorkoutOverview WHERE id IN (")
        appendPlaceholders(_stringBuilder, workouts.size)
        _stringBuilder.append(")")
        // The argument count given to acquire equals the placeholder count, so indexes 1 to
        // workouts.size cover every placeholder.
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), workouts.size)
        workouts.forEachIndexed { index, item -> _statement.bindString(index + 1, item) }
        return CoroutinesRoom.execute(__db, false, null, Callable {
            try {
                withTypes(_statement)
            } finally {
                _statement.release()
            }
        })
    }

    /**
     * The caller's query must return WorkoutOverview columns, because readOverview looks each one
     * up by name and throws when one is missing.
     */
    override suspend fun loadWorkouts(query: SupportSQLiteQuery): List<WorkoutOverviewAndType> =
        CoroutinesRoom.execute(__db, false, null, Callable { withTypes(query) })

    private fun withTypes(query: SupportSQLiteQuery): List<WorkoutOverviewAndType> {
        val overviews = ArrayList<WorkoutOverviewEntity>()
        val _cursor = __db.query(query)
        try {
            // All rows are read and the cursor is closed before any lookup runs. Each overview
            // then costs two more queries, and either result may be null when no row matches.
            while (_cursor.moveToNext()) overviews.add(readOverview(_cursor))
        } finally {
            _cursor.close()
        }
        return overviews.map { WorkoutOverviewAndType(it, workoutType(it.workoutTypeSlug), metaData(it.id)) }
    }

    /** Relation loader: puts each metadata id's content type into the map. */
    fun loadMetadata(map: ArrayMap<String, String>) {
        // Loops over a copy of the keys while writing values into the same map. An id with no
        // Metadata row gets a null value.
        for (id in map.keys.toList()) map[id] = metaData(id)?.contentType
    }

    /** Relation loader: puts each workout type slug's title into the map. */
    fun loadWorkoutTypes(map: ArrayMap<String, String>) {
        // A slug with no WorkoutType row gets a null value in the map.
        for (slug in map.keys.toList()) map[slug] = workoutType(slug)?.title
    }

    /**
     * Returns the first WorkoutType row with this slug, or null when there is none. The cursor is
     * closed on every path, including the early return.
     */
    private fun workoutType(slug: String): WorkoutTypeEntity? {
        val _cursor = __db.query("SELECT * FROM WorkoutType WHERE slug = ?", arrayOf(slug))
        try {
            if (!_cursor.moveToFirst()) return null
            return WorkoutTypeEntity(
                _cursor.getString(_cursor.getColumnIndexOrThrow("id")),
                DateConverter.fromTimestamp(longOrNull(_cursor, "createdAt")),
                DateConverter.fromTimestamp(longOrNull(_cursor, "updatedAt")),
                _cursor.getString(_cursor.getColumnIndexOrThrow("title")),
                _cursor.getString(_cursor.getColumnIndexOrThrow("slug")),
            )
        } finally {
            _cursor.close()
        }
    }

    /**
     * The entity takes the id passed in plus the row's contentType. Null means no Metadata row has
     * that id.
     */
    private fun metaData(id: String): MetaDataEntity? {
        val _cursor = __db.query("SELECT * FROM Metadata WHERE id = ?", arrayOf(id))
        try {
            if (!_cursor.moveToFirst()) return null
            return MetaDataEntity(id, _cursor.getString(_cursor.getColumnIndexOrThrow("contentType")))
        } finally {
            _cursor.close()
        }
    }

    /**
     * Columns are found by name, so their order in the cursor does not matter. Duration is read as
     * a Long and narrowed to Int, and a NULL duration stays null.
     */
    private fun readOverview(c: Cursor): WorkoutOverviewEntity = WorkoutOverviewEntity(
        id = c.getString(c.getColumnIndexOrThrow("id")),
        createdAt = DateConverter.fromTimestamp(longOrNull(c, "createdAt")),
        updatedAt = DateConverter.fromTimestamp(longOrNull(c, "updatedAt")),
        name = c.getString(c.getColumnIndexOrThrow("name")),
        imageUrl = c.getString(c.getColumnIndexOrThrow("imageUrl")),
        heroImageUrl = c.getString(c.getColumnIndexOrThrow("heroImageUrl")),
        duration = longOrNull(c, "duration")?.toInt(),
        authorId = stringOrNull(c, "authorId"),
        newUntil = DateConverter.fromTimestamp(longOrNull(c, "newUntil")),
        workoutType = c.getInt(c.getColumnIndexOrThrow("workoutType")),
        level = c.getString(c.getColumnIndexOrThrow("level")),
        workoutTypeSlug = c.getString(c.getColumnIndexOrThrow("workoutTypeSlugs")),
        workoutFormatSlugs = ListConverter.toList(c.getString(c.getColumnIndexOrThrow("workoutFormatSlugs"))),
        equipmentSlugs = ListConverter.toList(c.getString(c.getColumnIndexOrThrow("equipmentSlugs"))),
        bodyAreaSlugs = ListConverter.toList(c.getString(c.getColumnIndexOrThrow("bodyAreaSlugs"))),
        workoutEnvironmentSlug = c.getString(c.getColumnIndexOrThrow("workoutEnvironmentSlug")),
        planId = stringOrNull(c, "planId"),
    )

    /**
     * isNull is checked first because getLong returns a primitive and cannot report NULL. For
     * example, a NULL newUntil becomes null rather than a timestamp.
     */
    private fun longOrNull(c: Cursor, column: String): Long? =
        c.getColumnIndexOrThrow(column).let { if (c.isNull(it)) null else c.getLong(it) }

    private fun stringOrNull(c: Cursor, column: String): String? =
        c.getColumnIndexOrThrow(column).let { if (c.isNull(it)) null else c.getString(it) }
}
