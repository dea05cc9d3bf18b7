/*
 * Loads one plan by id together with its image, hero image and optional hero video, all inside a
 * single transaction. A first pass over the cursor gathers the asset ids into maps whose values
 * are null placeholders. The DAO's fillImages and fillVideos then replace those placeholders with
 * the rows they find. A second read of the first row builds the PlanEntity, looks its assets up in
 * the filled maps and wraps everything in a PlanAndAssets. The result is null when no row matches.
 */
package app.plan2;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import app.followalong.hero.VideoEntity;

import asset.AssetEntity;

import converters.DateConverter;
import converters.ListConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class PlanByIdCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PlanDaoImpl dao;

    public PlanByIdCallable(PlanDaoImpl planDaoImpl, RoomSQLiteQuery query) {
        this.dao = planDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        // Reading the plan and its assets inside one transaction means they all come from the same
        // database state.
        database.beginTransaction();
        try {
            // The cursor is opened inside the transaction begun above.
            Cursor cursor = DBUtil.query(database, this.query, true);
            try {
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
                // Each map is keyed by asset id. Duplicate ids collapse into a single key, so each
                // asset is queried once.
                ArrayMap<String, AssetEntity> images = new ArrayMap<>();
                ArrayMap<String, AssetEntity> heroImages = new ArrayMap<>();
                ArrayMap<String, VideoEntity> heroVideos = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    images.put(cursor.getString(imageIdColumn), (AssetEntity) null);
                    heroImages.put(cursor.getString(heroImageIdColumn), (AssetEntity) null);
                    String heroVideoId = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                    // A plan may have no hero video, so only non-null ids go into the video map.
                    // An empty map makes fillVideos return at once.
                    if (heroVideoId != null) {
                        heroVideos.put(heroVideoId, (VideoEntity) null);
                    }
                }
                // The cursor is rewound to before the first row once the collection pass has moved
                // it to the end.
                cursor.moveToPosition(-1);
                // These calls change the maps in place. An id with no matching asset row keeps its
                // null value, so image, heroImage or heroVideo can come back null below.
                this.dao.fillImages(images);
                this.dao.fillImages(heroImages);
                this.dao.fillVideos(heroVideos);
                PlanAndAssets planAndAssets = null;
                // Only the first row is used. With no row, planAndAssets stays null and that is
                // what the caller gets.
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(idColumn);
                    Long createdAtValue = cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn));
                    Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                    Date updatedAt = DateConverter.fromTimestamp(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn)));
                    String name = cursor.getString(nameColumn);
                    String overview = cursor.getString(overviewColumn);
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
                    PlanEntity plan = new PlanEntity(id, createdAt, updatedAt, name, overview, tagline, quote, showNewUntilDate, level, repeatForWeeks, numberOfDays, schedule, imageId, heroImageId, heroVideoId, authorId, goalId, ListConverter.fromString(workoutIds));
                    // The lookup uses the same column values that filled the maps, so the key
                    // always exists, though its value may still be null.
                    AssetEntity image = images.get(cursor.getString(imageIdColumn));
                    AssetEntity heroImage = heroImages.get(cursor.getString(heroImageIdColumn));
                    String heroVideoKey = null;
                    if (!cursor.isNull(heroVideoIdColumn)) {
                        heroVideoKey = cursor.getString(heroVideoIdColumn);
                    }
                    VideoEntity heroVideo = null;
                    if (heroVideoKey != null) {
                        heroVideo = heroVideos.get(heroVideoKey);
                    }
                    planAndAssets = new PlanAndAssets(plan, image, heroImage, heroVideo);
                }
                // The success flag is set before the cursor is closed, and the finally block then
                // commits.
                database.setTransactionSuccessful();
                cursor.close();
                this.query.release();
                return planAndAssets;
            } catch (Throwable th) {
                cursor.close();
                this.query.release();
                throw th;
            }
        } finally {
            database.endTransaction();
        }
    }
}
