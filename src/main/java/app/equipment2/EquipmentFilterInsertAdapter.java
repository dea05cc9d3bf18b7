/*
 * Turns WorkoutEquipmentFilterEntity objects into rows of the WorkoutEquipmentFilter table for
 * Room's insertion adapter. The adapter compiles the query once and calls bind for each entity
 * before executing it. Dates are stored as timestamps from DateConverter.
 */
package app.equipment2;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import converters.DateConverter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

public final class EquipmentFilterInsertAdapter extends EntityInsertionAdapter {
    public final EquipmentFilterDao dao;

    public EquipmentFilterInsertAdapter(EquipmentFilterDao equipmentFilterDao, ContentRoomDatabase contentRoomDatabase) {
        super(contentRoomDatabase);
        this.dao = equipmentFilterDao;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE means an insert that hits a uniqueness conflict replaces the existing row
        // instead of failing, which lets UpsertCallable act as an upsert.
        return "INSERT OR REPLACE INTO `WorkoutEquipmentFilter` (`id`,`createdAt`,`updatedAt`,`name`,`slug`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement sqliteStatement, @NonNull Object obj) {
        WorkoutEquipmentFilterEntity workoutEquipmentFilterEntity = (WorkoutEquipmentFilterEntity) obj;
        String str = workoutEquipmentFilterEntity.getId();
        // Bind indexes follow the column order in createQuery: 1 id, 2 createdAt, 3 updatedAt, 4
        // name, 5 slug.
        sqliteStatement.bindString(1, str);
        Long do_convert_date_to_time_stamp = DateConverter.dateToTimestamp(workoutEquipmentFilterEntity.getCreatedAt());
        // A date the converter maps to null is stored as SQL NULL, and
        // QueryEquipmentFiltersCallable reads such a column back as a null Long.
        if (do_convert_date_to_time_stamp == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, do_convert_date_to_time_stamp.longValue());
        }
        Long do_convert_date_to_time_stamp2 = DateConverter.dateToTimestamp(workoutEquipmentFilterEntity.getUpdatedAt());
        if (do_convert_date_to_time_stamp2 == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, do_convert_date_to_time_stamp2.longValue());
        }
        String str2 = workoutEquipmentFilterEntity.getName();
        sqliteStatement.bindString(4, str2);
        String str3 = workoutEquipmentFilterEntity.getSlug();
        sqliteStatement.bindString(5, str3);
    }
}
