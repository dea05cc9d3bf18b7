/*
 * Loads the first row of a rest-day query together with its image asset, its hero image asset and
 * its optional hero video, inside one transaction. call collects the related ids from every row,
 * has the DAO fill them in bulk, then builds one RestDayAndContent from the first row. It returns
 * null when no row matches. The transaction commits only after the result is built.
 */
package app.data.restday;

import asset.AssetEntity;
import androidx.collection.ArrayMap;
import converters.DateConverter;
import converters.ListConverter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.followalong.hero.VideoEntity;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FindWorkoutTask implements Callable<Object> {
    public final WorkoutDao op;
    /**
     * Prepared query; call releases it after one run, so each instance serves a single call.
     */
    public final RoomSQLiteQuery query;

    public FindWorkoutTask(WorkoutDao workoutDao, RoomSQLiteQuery sqlQuery) {
        this.op = workoutDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor;
        Object result;
        RoomDatabase appDatabase = this.op.database;
        DateConverter dateConverter = this.op.dateConverter;
        appDatabase.beginTransaction();
        try {
            // Running the main query and the related lookups in one transaction keeps them reading
            // the same state of the database.
            cursor = DBUtil.query(appDatabase, this.query, true, null);
            try {
                // Indexes are resolved by column name, so a query that lacks any of these columns
                // throws here, before any row is read.
                int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "tagline");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "heroImageId");
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "heroVideoId");
                int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "workoutIds");
                int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "ctaText");
                int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "ctaLink");
                // Keys are related ids and values start as null; a map holds each id once, so rows
                // sharing an imageId cause a single lookup.
                ArrayMap<String, AssetEntity> arrayMap = new ArrayMap<>();
                ArrayMap<String, AssetEntity> arrayMap2 = new ArrayMap<>();
                ArrayMap<String, VideoEntity> arrayMap3 = new ArrayMap<>();
                // First pass: collect the keys of the related rows, then load them in bulk
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndex8);
                    arrayMap.put(string, null);
                    String string2 = cursor.getString(columnIndex9);
                    arrayMap2.put(string2, null);
                    String heroVideoId;
                    if (cursor.isNull(columnIndex10)) {
                        heroVideoId = null;
                    } else {
                        heroVideoId = cursor.getString(columnIndex10);
                    }
                    // A NULL hero video id adds no key, so rows without a video cause no video
                    // lookup.
                    if (heroVideoId != null) {
                        arrayMap3.put(heroVideoId, null);
                    }
                }
                cursor.moveToPosition(-1);
                this.op.populateAssets(arrayMap);
                this.op.populateAssets(arrayMap2);
                this.op.populateVideos(arrayMap3);
                // Only the first row becomes the result; later rows only contributed keys above.
                if (cursor.moveToFirst()) {
                    String string3 = cursor.getString(columnIndex);
                    Long l = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                    // getClass on a null reference throws, so these calls fail early if a
                    // converter field is null; the conversions themselves are static calls.
                    dateConverter.getClass();
                    this.op.listConverter.getClass();
                    // Null createdAt or updatedAt passes a null Long to toDate; tagline, tag,
                    // heroVideoId, authorId, ctaText and ctaLink keep SQL NULL as null. Name,
                    // overview, imageId, heroImageId and workoutIds are read without a null check.
                    // The video stays null when heroVideoId is NULL.
                    result = new RestDayAndContent(new RestDayEntity(string3, DateConverter.toDate(l), DateConverter.toDate(cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3))), cursor.getString(columnIndex4), cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.getString(columnIndex8), cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), ListConverter.toList(cursor.getString(columnIndex11)), cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12), cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13), cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14)), arrayMap.get(cursor.getString(columnIndex8)), arrayMap2.get(cursor.getString(columnIndex9)), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10) != null ? arrayMap3.get(cursor.getString(columnIndex10)) : null);
                } else {
                    result = null;
                }
                appDatabase.setTransactionSuccessful();
            } catch (Throwable th) {
                // On failure the cursor is closed and the query released before rethrowing, and
                // the outer catch then ends the transaction without success, rolling it back.
                cursor.close();
                this.query.release();
                throw th;
            }
            cursor.close();
            this.query.release();
        } catch (Throwable th2) {
            appDatabase.endTransaction();
            throw th2;
        }
        appDatabase.endTransaction();
        return result;
    }
}
