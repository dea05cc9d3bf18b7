/*
 * Runs the prepared query that selects every plan row and turns each row into a PlanEntity,
 * returning them as a list. It looks up every column's index once, then walks the cursor row by
 * row. Date columns go through DateConverter, and the workout id text goes through ListConverter.
 * Whether the query succeeds or throws, the cursor is closed and the query is released.
 */
package app.plan2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import androidx.annotation.NonNull;

import converters.DateConverter;
import converters.ListConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class AllPlansCallable implements Callable {
    /**
     * The query is acquired by the DAO before this object is built, and call() releases it, so a
     * single instance is meant to run once.
     */
    public final RoomSQLiteQuery query;
    public final PlanDaoImpl dao;

    public AllPlansCallable(PlanDaoImpl planDaoImpl, RoomSQLiteQuery query) {
        this.dao = planDaoImpl;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        // The query runs against the DAO's database without starting a transaction of its own.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each lookup throws if the column is absent, so a change to the table's columns fails
            // here before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int overviewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
            int taglineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tagline");
            int quoteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quote");
            int showNewUntilDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showNewUntilDate");
            int levelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int repeatForWeeksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "repeatForWeeks");
            int numberOfDaysColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfDays");
            int scheduleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
            int imageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
            int heroImageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "heroImageId");
            int heroVideoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "heroVideoId");
            int authorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
            int goalIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "goalId");
            int workoutIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workoutIds");
            // The list is presized to the row count. An empty table gives an empty list, not null.
            ArrayList plans = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                // The NULL check comes before getLong so that a missing timestamp reaches
                // DateConverter as null rather than as a number.
                Long createdAtValue = cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn));
                Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                Date updatedAt = DateConverter.fromTimestamp(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn)));
                String name = cursor.getString(nameColumn);
                String overview = cursor.getString(overviewColumn);
                // Only tagline, quote, heroVideoId and goalId are checked for NULL. The other text
                // columns are read directly.
                String tagline = cursor.isNull(taglineColumn) ? null : cursor.getString(taglineColumn);
                String quote = cursor.isNull(quoteColumn) ? null : cursor.getString(quoteColumn);
                Date showNewUntilDate = DateConverter.fromTimestamp(cursor.isNull(showNewUntilDateColumn) ? null : Long.valueOf(cursor.getLong(showNewUntilDateColumn)));
                String level = cursor.getString(levelColumn);
                int repeatForWeeks = cursor.getInt(repeatForWeeksColumn);
                int numberOfDays = cursor.getInt(numberOfDaysColumn);
                String schedule = cursor.getString(scheduleColumn);
                String imageId = cursor.getString(imageIdColumn);
                String heroImageId = cursor.getString(heroImageIdColumn);
                String heroVideoId = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                String authorId = cursor.getString(authorIdColumn);
                String goalId = cursor.isNull(goalIdColumn) ? null : cursor.getString(goalIdColumn);
                String workoutIds = cursor.getString(workoutIdsColumn);
                // workoutIds is stored as one text value and ListConverter turns it into the list
                // that PlanEntity takes.
                plans.add(new PlanEntity(id, createdAt, updatedAt, name, overview, tagline, quote, showNewUntilDate, level, repeatForWeeks, numberOfDays, schedule, imageId, heroImageId, heroVideoId, authorId, goalId, ListConverter.fromString(workoutIds)));
            }
            return plans;
        } finally {
            // Both the close and the release are in finally, so they happen even when a column
            // lookup throws. After this the query must not be bound or run again.
            cursor.close();
            this.query.release();
        }
    }
}
