/*
 * Supplies the INSERT OR REPLACE for WorkoutFormat and binds a WorkoutFormatEntity into it,
 * turning the two dates into nullable timestamps with DateConverter. EntityInsertionAdapter
 * compiles the statement and calls bind once per entity.
 */
package contentful.workout;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.annotation.NonNull;

import converters.DateConverter;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

public final class WorkoutFormatInsertAdapter extends EntityInsertionAdapter {
    /**
     * Held only so bind can reach the DAO's converters field.
     */
    public final WorkoutFormatDao_Impl dao;

    public WorkoutFormatInsertAdapter(WorkoutFormatDao_Impl workoutFormatDao_Impl, ContentRoomDatabase contentRoomDatabase) {
        super(contentRoomDatabase);
        this.dao = workoutFormatDao_Impl;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE makes an insert that conflicts on a unique key replace the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `WorkoutFormat` (`id`,`createdAt`,`updatedAt`,`title`,`slug`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement sqliteStatement, @NonNull Object obj) {
        WorkoutFormatEntity workoutFormatEntity2 = (WorkoutFormatEntity) obj;
        sqliteStatement.bindString(1, workoutFormatEntity2.getId());
        WorkoutFormatDao_Impl workoutFormatDao_Impl = this.dao;
        workoutFormatDao_Impl.converters.getClass();
        // toTimestamp is a static call; its boxed result decides between binding NULL and a long.
        Long l = DateConverter.toTimestamp(workoutFormatEntity2.getCreatedAt());
        // A null timestamp is bound as SQL NULL rather than unboxed, which would throw.
        if (l == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, l.longValue());
        }
        workoutFormatDao_Impl.converters.getClass();
        Long l2 = DateConverter.toTimestamp(workoutFormatEntity2.getUpdatedAt());
        if (l2 == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, l2.longValue());
        }
        // Placeholders 4 and 5 take title and slug, in column order.
        sqliteStatement.bindString(4, workoutFormatEntity2.getTitle());
        sqliteStatement.bindString(5, workoutFormatEntity2.getSlug());
    }
}
