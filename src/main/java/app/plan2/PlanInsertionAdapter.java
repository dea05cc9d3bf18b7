/*
 * Binds a PlanEntity's fields to the 18 placeholders of an insert-or-replace statement for the
 * Plan table. Room's EntityInsertionAdapter compiles the statement from createQuery and then calls
 * bind for each item before executing it. Dates go through the DAO's DateConverter and the workout
 * id list goes through ListConverter, both reached via the dao field.
 */
package app.plan2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;



import converters.DateConverter;

import converters.ListConverter;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

public final class PlanInsertionAdapter extends EntityInsertionAdapter {
    public final PlanDaoImpl dao;

    public PlanInsertionAdapter(PlanDaoImpl dao, ContentRoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key replace the stored row
        // instead of failing. The column order here fixes the 1-based indices used in bind.
        return "INSERT OR REPLACE INTO `Plan` (`id`,`createdAt`,`updatedAt`,`name`,`overview`,`tagline`,`quote`,`showNewUntilDate`,`level`,`repeatForWeeks`,`numberOfDays`,`schedule`,`imageId`,`heroImageId`,`heroVideoId`,`authorId`,`goalId`,`workoutIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object item) {
        // The item must be a PlanEntity; any other type throws ClassCastException.
        PlanEntity value = (PlanEntity) item;
        statement.bindString(1, value.getId());
        DateConverter __dateConverter = dao.dateConverter;
        Long created = __dateConverter.toTimestamp(value.getCreatedAt());
        // Absent values are bound with bindNull, so the stored column stays NULL rather than
        // holding a placeholder value.
        if (created == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, created.longValue());
        }
        DateConverter __dateConverter1 = dao.dateConverter;
        Long updated = __dateConverter1.toTimestamp(value.getUpdatedAt());
        if (updated == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, updated.longValue());
        }
        // name and overview, like level, schedule, imageId, heroImageId and authorId, are bound
        // without a null check, so those getters must not return null here.
        statement.bindString(4, value.getName());
        statement.bindString(5, value.getOverview());
        String tagline = value.getTagline();
        if (tagline == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, tagline);
        }
        String quote = value.getQuote();
        if (quote == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, quote);
        }
        DateConverter __dateConverter2 = dao.dateConverter;
        Long showUntil = __dateConverter2.toTimestamp(value.getShowNewUntilDate());
        if (showUntil == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, showUntil.longValue());
        }
        statement.bindString(9, value.getLevel());
        statement.bindLong(10, value.getRepeatForWeeks());
        statement.bindLong(11, value.getNumberOfDays());
        statement.bindString(12, value.getSchedule());
        statement.bindString(13, value.getImageId());
        statement.bindString(14, value.getHeroImageId());
        String heroVideoId = value.getHeroVideoId();
        if (heroVideoId == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, heroVideoId);
        }
        statement.bindString(16, value.getAuthorId());
        String goalId = value.getGoalId();
        if (goalId == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, goalId);
        }
        ListConverter __listConverter = dao.listConverter;
        // The workout id list is stored as one string built by ListConverter.fromList, and the
        // read queries turn it back into a list with toList.
        statement.bindString(18, ListConverter.fromList(value.getWorkoutIds()));
    }
}
