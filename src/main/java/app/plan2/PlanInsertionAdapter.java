package app.plan2;

import B3.k_2;

import G3.f_2;

import converters.DateConverter;

import converters.ListConverter;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

public final class PlanInsertionAdapter extends k_2 {
    public final PlanDaoImpl dao;

    public PlanInsertionAdapter(PlanDaoImpl dao, ContentRoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    /**
     * The column order here must match the bind positions in d(), from 1 for id to 18 for
     * workoutIds. With OR REPLACE, a row that collides on a key replaces the existing one instead
     * of failing.
     */
    @Override
    @NonNull
    public String b() {
        return "INSERT OR REPLACE INTO `Plan` (`id`,`createdAt`,`updatedAt`,`name`,`overview`,`tagline`,`quote`,`showNewUntilDate`,`level`,`repeatForWeeks`,`numberOfDays`,`schedule`,`imageId`,`heroImageId`,`heroVideoId`,`authorId`,`goalId`,`workoutIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(@NonNull f_2 statement, @NonNull Object item) {
        PlanEntity value = (PlanEntity) item;
        statement.r0(1, value.getId());
        DateConverter __dateConverter = dao.dateConverter;
        Long created = __dateConverter.toTimestamp(value.getCreatedAt());
        if (created == null) {
            statement.U0(2);
        } else {
            statement.G0(2, created.longValue());
        }
        DateConverter __dateConverter1 = dao.dateConverter;
        Long updated = __dateConverter1.toTimestamp(value.getUpdatedAt());
        if (updated == null) {
            statement.U0(3);
        } else {
            statement.G0(3, updated.longValue());
        }
        statement.r0(4, value.getName());
        statement.r0(5, value.getOverview());
        String tagline = value.getTagline();
        if (tagline == null) {
            statement.U0(6);
        } else {
            statement.r0(6, tagline);
        }
        String quote = value.getQuote();
        if (quote == null) {
            statement.U0(7);
        } else {
            statement.r0(7, quote);
        }
        DateConverter __dateConverter2 = dao.dateConverter;
        Long showUntil = __dateConverter2.toTimestamp(value.getShowNewUntilDate());
        if (showUntil == null) {
            statement.U0(8);
        } else {
            statement.G0(8, showUntil.longValue());
        }
        statement.r0(9, value.getLevel());
        statement.G0(10, value.getRepeatForWeeks());
        statement.G0(11, value.getNumberOfDays());
        statement.r0(12, value.getSchedule());
        statement.r0(13, value.getImageId());
        statement.r0(14, value.getHeroImageId());
        String heroVideoId = value.getHeroVideoId();
        if (heroVideoId == null) {
            statement.U0(15);
        } else {
            statement.r0(15, heroVideoId);
        }
        statement.r0(16, value.getAuthorId());
        String goalId = value.getGoalId();
        if (goalId == null) {
            statement.U0(17);
        } else {
            statement.r0(17, goalId);
        }
        ListConverter __listConverter = dao.listConverter;
        // The workout id list is stored as one string column, written by ListConverter.fromList
        // and read back elsewhere with toList.
        statement.r0(18, ListConverter.fromList(value.getWorkoutIds()));
    }
}
