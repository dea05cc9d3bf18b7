package contentful.workout;

import B3.k_2;

import androidx.annotation.NonNull;

import app.converter.DateConverter;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

public final class WorkoutFormatInsertAdapter extends k_2 {
    public final WorkoutFormatDao_Impl dao;

    public WorkoutFormatInsertAdapter(WorkoutFormatDao_Impl workoutFormatDao_Impl, ContentRoomDatabase contentRoomDatabase) {
        super(contentRoomDatabase);
        this.dao = workoutFormatDao_Impl;
    }

    @Override
    @NonNull
    public final String b() {
        return "INSERT OR REPLACE INTO `WorkoutFormat` (`id`,`createdAt`,`updatedAt`,`title`,`slug`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(@NonNull G3.f_2 sqliteStatement, @NonNull Object obj) {
        WorkoutFormatEntity workoutFormatEntity2 = (WorkoutFormatEntity) obj;
        sqliteStatement.r0(1, workoutFormatEntity2.id);
        WorkoutFormatDao_Impl workoutFormatDao_Impl = this.dao;
        workoutFormatDao_Impl.converters.getClass();
        Long l = DateConverter.toTimestamp(workoutFormatEntity2.createdAt);
        if (l == null) {
            sqliteStatement.U0(2);
        } else {
            sqliteStatement.G0(2, l.longValue());
        }
        workoutFormatDao_Impl.converters.getClass();
        Long l2 = DateConverter.toTimestamp(workoutFormatEntity2.updatedAt);
        if (l2 == null) {
            sqliteStatement.U0(3);
        } else {
            sqliteStatement.G0(3, l2.longValue());
        }
        sqliteStatement.r0(4, workoutFormatEntity2.title);
        sqliteStatement.r0(5, workoutFormatEntity2.slug);
    }
}
