/*
 * Loads one community workout together with its image, hero image, workout type, main video and
 * hero video, all inside one Room transaction. call reads the query's cursor twice. The first pass
 * gathers the related IDs from every row as keys in five ArrayMaps. Those maps then go to the
 * DAO's fetchAssets, fetchWorkoutTypes and fetchVideos helpers, and the second step builds a
 * CommunityWorkoutAndContent from the first row, reading each related entity back out of the same
 * maps. The maps are the only state shared by the passes and the fetch calls, so the fetch calls
 * must sit between the two passes.
 */
package app.workout.data;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import asset.AssetEntity;
import converters.DateConverter;
import converters.ListConverter;
import app.followalong.hero.VideoEntity;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import app.followalong.workouttype.WorkoutTypeEntity;

/**
 * Single-use task, because the query is released when call finishes. The result is a
 * CommunityWorkoutAndContent, or null when the query yields no rows.
 */
public final class WorkoutDetailCallable implements Callable {
    public final CommunityWorkoutDaoImpl dao;
    /**
     * The prepared query run by call. It is released in call's inner finally, after the cursor is
     * closed.
     */
    public final RoomSQLiteQuery phone;

    public WorkoutDetailCallable(CommunityWorkoutDaoImpl communityWorkoutDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = communityWorkoutDaoImpl;
        this.phone = sqlQuery;
    }

    @Override
    public final Object call() {
        try {
            CommunityWorkoutDaoImpl communityWorkoutDaoImpl = this.dao;
            RoomDatabase db = communityWorkoutDaoImpl.database;
            // The main query and the five fetch calls run inside one transaction, so they read one
            // database state. setTransactionSuccessful is reached only after the result is built,
            // so any throw before it leaves endTransaction to roll back.
            db.beginTransaction();
            try {
                Cursor cursor = DBUtil.query(db, this.phone, true);
                try {
                    // Column indexes are looked up once by name. getColumnIndexOrThrow throws if
                    // the result lacks any of them, so the query must select all twenty-one
                    // columns.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int authorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                    int overviewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
                    int showNewUntilDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showNewUntilDate");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int workoutLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workoutLevel");
                    int authorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                    int imageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                    int heroImageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "heroImageId");
                    int heroVideoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "heroVideoId");
                    int mainVideoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mainVideoId");
                    int workoutTypeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workoutTypeId");
                    int environmentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "environment");
                    int bodyAreaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bodyArea");
                    int equipmentIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentIds");
                    int equipmentFilterIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentFilterIds");
                    int linksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "links");
                    int workoutFormatIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workoutFormatIds");
                    // Each map serves as a set of IDs whose values start as null. An ID repeated
                    // across rows collapses to one key, so each related entity is requested once.
                    ArrayMap<String, AssetEntity> images = new ArrayMap<>();
                    ArrayMap<String, AssetEntity> heroImages = new ArrayMap<>();
                    ArrayMap<String, WorkoutTypeEntity> workoutTypes = new ArrayMap<>();
                    ArrayMap<String, VideoEntity> mainVideos = new ArrayMap<>();
                    ArrayMap<String, VideoEntity> heroVideos = new ArrayMap<>();
                    // The first pass collects IDs from every row, even though only the first row
                    // becomes the result.
                    while (cursor.moveToNext()) {
                        images.put(cursor.getString(imageIdColumn), null);
                        heroImages.put(cursor.getString(heroImageIdColumn), null);
                        // The nullable keys workoutTypeId and heroVideoId are added only when
                        // present, whereas imageId, heroImageId and mainVideoId are put exactly as
                        // read.
                        String string = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        if (string != null) {
                            workoutTypes.put(string, null);
                        }
                        mainVideos.put(cursor.getString(mainVideoIdColumn), null);
                        String string2 = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                        if (string2 != null) {
                            heroVideos.put(string2, null);
                        }
                    }
                    // Rewinds to before the first row, since the first pass left the cursor past
                    // the last row.
                    cursor.moveToPosition(-1);
                    // The maps reach the DAO helpers before any lookup. The gets below read from
                    // these same maps, so an ID whose value is still null there yields a null
                    // related entity.
                    communityWorkoutDaoImpl.fetchAssets(images);
                    communityWorkoutDaoImpl.fetchAssets(heroImages);
                    communityWorkoutDaoImpl.fetchWorkoutTypes(workoutTypes);
                    communityWorkoutDaoImpl.fetchVideos(mainVideos);
                    communityWorkoutDaoImpl.fetchVideos(heroVideos);
                    // Stays null when the cursor has no rows, and call then returns null.
                    Object result = null;
                    // Only the first row is mapped, and any later rows are ignored.
                    if (cursor.moveToFirst()) {
                        String string4 = cursor.getString(idColumn);
                        // The isNull test hands the converter a null Long for a NULL column,
                        // instead of letting getLong read the NULL as a number.
                        Date g = DateConverter.fromTimestamp(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn)));
                        Date g2 = DateConverter.fromTimestamp(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn)));
                        String string5 = cursor.getString(nameColumn);
                        String string6 = cursor.getString(authorNameColumn);
                        String string7 = cursor.getString(overviewColumn);
                        Date g3 = DateConverter.fromTimestamp(cursor.isNull(showNewUntilDateColumn) ? null : Long.valueOf(cursor.getLong(showNewUntilDateColumn)));
                        int i2 = cursor.getInt(durationColumn);
                        String string8 = cursor.getString(workoutLevelColumn);
                        String string9 = cursor.isNull(authorIdColumn) ? null : cursor.getString(authorIdColumn);
                        String string10 = cursor.getString(imageIdColumn);
                        String string11 = cursor.getString(heroImageIdColumn);
                        String string12 = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                        String string13 = cursor.getString(mainVideoIdColumn);
                        String string14 = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        String string15 = cursor.getString(environmentColumn);
                        String string16 = cursor.getString(bodyAreaColumn);
                        // bodyArea and the four ID-list columns below are stored as single strings
                        // and split into lists by ListConverter.
                        List bodyArea = ListConverter.toList(string16);
                        List equipmentIds = ListConverter.toList(cursor.getString(equipmentIdsColumn));
                        List equipmentFilterIds = ListConverter.toList(cursor.getString(equipmentFilterIdsColumn));
                        List links = ListConverter.toList(cursor.getString(linksColumn));
                        List workoutFormatIds = ListConverter.toList(cursor.getString(workoutFormatIdsColumn));
                        CommunityWorkoutEntity communityWorkoutEntity = new CommunityWorkoutEntity(string4, g, g2, string5, string6, string7, g3, i2, string8, string9, string10, string11, string12, string13, string14, string15, bodyArea, equipmentIds, equipmentFilterIds, links, workoutFormatIds);
                        AssetEntity assetEntity = images.get(cursor.getString(imageIdColumn));
                        AssetEntity heroImage = heroImages.get(cursor.getString(heroImageIdColumn));
                        // The nullable keys are re-read and checked, so a row with no workout type
                        // or hero video gets null without a map lookup.
                        String workoutTypeId = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        WorkoutTypeEntity workoutTypeEntity = workoutTypeId != null ? workoutTypes.get(workoutTypeId) : null;
                        VideoEntity mainVideo = mainVideos.get(cursor.getString(mainVideoIdColumn));
                        String heroVideoId = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                        VideoEntity heroVideo = null;
                        if (heroVideoId != null) {
                            heroVideo = heroVideos.get(heroVideoId);
                        }
                        // Bundles the workout row with its five related entities, any of which can
                        // be null when its ID was absent or has no value in its map.
                        result = new CommunityWorkoutAndContent(communityWorkoutEntity, assetEntity, heroImage, workoutTypeEntity, mainVideo, heroVideo);
                    }
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    // Runs whether mapping succeeds or throws. It closes the cursor and releases
                    // the query before the outer finally ends the transaction.
                    cursor.close();
                    this.phone.release();
                }
            } finally {
                db.endTransaction();
            }
        } catch (Throwable th) {
            // Checked and unchecked throwables both leave call as they are, without being wrapped.
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable exception) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime. The caller's throw
        // of the return value is never reached, but it tells the compiler the path ends there.
        throw (T) exception;
    }
}
