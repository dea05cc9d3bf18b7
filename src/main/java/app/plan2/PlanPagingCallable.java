/*
 * Runs a query supplied by the caller over plan rows and pairs each resulting PlanEntity with its
 * image. The query may select any subset of plan columns. Missing text, date and list fields
 * become null, and missing counts become 0. A first cursor pass gathers image ids for the DAO's
 * fillImages, and a second pass builds one PlanAndImage per row, all inside one transaction.
 */
package app.plan2;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;


import android.database.Cursor;

import androidx.annotation.NonNull;

import asset.AssetEntity;

import converters.DateConverter;
import converters.ListConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlanPagingCallable implements Callable {
    /**
     * This is a general SupportSQLiteQuery rather than a pooled one, and this class never releases
     * it.
     */
    public final SupportSQLiteQuery source;
    public final PlanDaoImpl dao;

    public PlanPagingCallable(PlanDaoImpl planDaoImpl, SupportSQLiteQuery query) {
        this.dao = planDaoImpl;
        this.source = query;
    }

    @Override
    @NonNull
    public final Object call() {
        RoomDatabase database = this.dao.database;
        // Running in a transaction keeps the rows and the image lookup consistent with each other.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.source, true);
            try {
                // getColumnIndex returns -1 for an absent column instead of throwing, and every
                // field read below checks for that.
                int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                int createdAtColumn = CursorUtil.getColumnIndex(cursor, "createdAt");
                int updatedAtColumn = CursorUtil.getColumnIndex(cursor, "updatedAt");
                int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
                int overviewColumn = CursorUtil.getColumnIndex(cursor, "overview");
                int taglineColumn = CursorUtil.getColumnIndex(cursor, "tagline");
                int quoteColumn = CursorUtil.getColumnIndex(cursor, "quote");
                int showNewUntilDateColumn = CursorUtil.getColumnIndex(cursor, "showNewUntilDate");
                int levelColumn = CursorUtil.getColumnIndex(cursor, "level");
                int repeatForWeeksColumn = CursorUtil.getColumnIndex(cursor, "repeatForWeeks");
                int numberOfDaysColumn = CursorUtil.getColumnIndex(cursor, "numberOfDays");
                int scheduleColumn = CursorUtil.getColumnIndex(cursor, "schedule");
                int imageIdColumn = CursorUtil.getColumnIndex(cursor, "imageId");
                int heroImageIdColumn = CursorUtil.getColumnIndex(cursor, "heroImageId");
                int heroVideoIdColumn = CursorUtil.getColumnIndex(cursor, "heroVideoId");
                int authorIdColumn = CursorUtil.getColumnIndex(cursor, "authorId");
                int goalIdColumn = CursorUtil.getColumnIndex(cursor, "goalId");
                int workoutIdsColumn = CursorUtil.getColumnIndex(cursor, "workoutIds");
                ArrayMap<String, AssetEntity> images = new ArrayMap<>();
                // Rows sharing an image id add just one map key, so each image is fetched once.
                while (cursor.moveToNext()) {
                    images.put(cursor.getString(imageIdColumn), (AssetEntity) null);
                }
                // The rewind is needed because the second pass also uses moveToNext. Without it,
                // the loop would start past the last row and return an empty list.
                cursor.moveToPosition(-1);
                this.dao.fillImages(images);
                ArrayList plans = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A missing id column gives a null id rather than an exception.
                    String id = idColumn == -1 ? null : cursor.getString(idColumn);
                    Date createdAt = null;
                    if (createdAtColumn != -1) {
                        Long createdAtValue = cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn));
                        createdAt = DateConverter.fromTimestamp(createdAtValue);
                    }
                    Date updatedAt = null;
                    if (updatedAtColumn != -1) {
                        Long updatedAtValue = cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn));
                        updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                    }
                    String name = nameColumn == -1 ? null : cursor.getString(nameColumn);
                    String overview = overviewColumn == -1 ? null : cursor.getString(overviewColumn);
                    String tagline = (taglineColumn == -1 || cursor.isNull(taglineColumn)) ? null : cursor.getString(taglineColumn);
                    String quote = (quoteColumn == -1 || cursor.isNull(quoteColumn)) ? null : cursor.getString(quoteColumn);
                    Date showNewUntilDate = null;
                    if (showNewUntilDateColumn != -1) {
                        Long showNewUntilValue = cursor.isNull(showNewUntilDateColumn) ? null : Long.valueOf(cursor.getLong(showNewUntilDateColumn));
                        showNewUntilDate = DateConverter.fromTimestamp(showNewUntilValue);
                    }
                    String level = levelColumn == -1 ? null : cursor.getString(levelColumn);
                    // When their columns are absent, repeatForWeeks and numberOfDays become 0,
                    // because an int cannot be null.
                    int repeatForWeeks = repeatForWeeksColumn == -1 ? 0 : cursor.getInt(repeatForWeeksColumn);
                    int numberOfDays = numberOfDaysColumn == -1 ? 0 : cursor.getInt(numberOfDaysColumn);
                    String schedule = scheduleColumn == -1 ? null : cursor.getString(scheduleColumn);
                    String imageId = imageIdColumn == -1 ? null : cursor.getString(imageIdColumn);
                    String heroImageId = heroImageIdColumn == -1 ? null : cursor.getString(heroImageIdColumn);
                    String heroVideoId = (heroVideoIdColumn == -1 || cursor.isNull(heroVideoIdColumn)) ? null : cursor.getString(heroVideoIdColumn);
                    String authorId = authorIdColumn == -1 ? null : cursor.getString(authorIdColumn);
                    String goalId = (goalIdColumn == -1 || cursor.isNull(goalIdColumn)) ? null : cursor.getString(goalIdColumn);
                    // workoutIds is null when its column is absent, not an empty list. When
                    // present, it goes through ListConverter.
                    List workoutIds;
                    if (workoutIdsColumn != -1) {
                        String workoutIdsValue = cursor.getString(workoutIdsColumn);
                        workoutIds = ListConverter.fromString(workoutIdsValue);
                    } else {
                        workoutIds = null;
                    }
                    // The image comes from the filled map and is null if no ContentfulAssets row
                    // matched.
                    plans.add(new PlanAndImage(new PlanEntity(id, createdAt, updatedAt, name, overview, tagline, quote, showNewUntilDate, level, repeatForWeeks, numberOfDays, schedule, imageId, heroImageId, heroVideoId, authorId, goalId, workoutIds), images.get(cursor.getString(imageIdColumn))));
                }
                // Success is set before the return. The inner finally closes the cursor, then the
                // outer finally commits.
                database.setTransactionSuccessful();
                return plans;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
