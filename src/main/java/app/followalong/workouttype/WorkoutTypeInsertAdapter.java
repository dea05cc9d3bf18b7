/*
 * Binds a WorkoutTypeEntity to Room's insert statement, turning its dates into Long values through
 * DateConverter; WorkoutTypeInsertCallable uses it for batch inserts.
 */
package app.followalong.workouttype;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateConverter;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

public final class WorkoutTypeInsertAdapter extends EntityInsertionAdapter {
    public final WorkoutTypeDaoImpl owner;

    public WorkoutTypeInsertAdapter(WorkoutTypeDaoImpl workoutTypeDaoImpl, ContentRoomDatabase contentRoomDatabase) {
        super(contentRoomDatabase);
        this.owner = workoutTypeDaoImpl;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE makes an entity that clashes with a stored row on a unique or primary key
        // overwrite that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `WorkoutType` (`id`,`createdAt`,`updatedAt`,`title`,`slug`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        WorkoutTypeEntity workoutTypeEntity = (WorkoutTypeEntity) obj;
        // Positions 1 to 5 follow the column order of the query above; reordering either side
        // would store values in the wrong columns.
        statement.bindString(1, workoutTypeEntity.getId());
        WorkoutTypeDaoImpl workoutTypeDaoImpl = this.owner;
        workoutTypeDaoImpl.converters.getClass();
        Long createdAtMillis = DateConverter.toTimestamp(workoutTypeEntity.getCreatedAt());
        // A date that converts to null is stored as SQL NULL rather than a number, and updatedAt
        // below follows the same rule.
        if (createdAtMillis == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, createdAtMillis);
        }
        workoutTypeDaoImpl.converters.getClass();
        Long updatedAtMillis = DateConverter.toTimestamp(workoutTypeEntity.getUpdatedAt());
        if (updatedAtMillis == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, updatedAtMillis);
        }
        statement.bindString(4, workoutTypeEntity.getTitle());
        statement.bindString(5, workoutTypeEntity.getSlug());
    }
}
