/*
 * Turns the rows of a library-exercise query into an ArrayList of LibraryExerciseAndContent,
 * pairing each LibraryExerciseEntity with its female and male image, motion video and optional
 * explanation video. Inside a single transaction, call() reads the cursor twice. A first pass
 * records the needed media ids as keys of six ArrayMaps, and the DAO's loadAssets and loadVideos
 * receive those maps. A second pass builds each entity and takes its media from the maps. Cursor
 * closing and query release happen in an inner finally, and the transaction end in an outer one.
 */
package app.exercise2;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.followalong.hero.VideoEntity;
import asset.AssetEntity;
import converters.DateConverter;
import converters.ListConverter;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class LibraryExerciseListCallableCopy implements Callable {
    /**
     * Gives call() the RoomDatabase it reads through and the media-loading methods it hands the id
     * maps to.
     */
    public final ExerciseDao_Impl database;
    /**
     * Released in call()'s finally, which makes call() single-use for this instance.
     */
    public final RoomSQLiteQuery query;

    public LibraryExerciseListCallableCopy(ExerciseDao_Impl exerciseDao_Impl, RoomSQLiteQuery sqlQuery) {
        this.database = exerciseDao_Impl;
        this.query = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        int idIndex;
        int createdAtIndex;
        int updatedAtIndex;
        int nameIndex;
        int transcriptIndex;
        int rawExerciseTypeIndex;
        int rawTopLiftIndex;
        int femaleImageIdIndex;
        int femaleMotionVideoIdIndex;
        int femaleExplanationVideoIdIndex;
        int maleImageIdIndex;
        int maleMotionVideoIdIndex;
        int maleExplanationVideoIdIndex;
        int equipmentIdIndex;
        ExerciseDao_Impl exerciseDao_Impl = this.database;
        RoomDatabase wausession = exerciseDao_Impl.database;
        RoomSQLiteQuery sqlQuery = this.query;
        // Beginning here means the cursor reads and the six bulk loads all share one transaction.
        // An exception anywhere below leaves it unmarked, so endTransaction rolls it back.
        wausession.beginTransaction();
        try {
            Cursor query = DBUtil.query(wausession, sqlQuery, true);
            try {
                // A result lacking any of these column names makes the lookup throw before any row
                // is read.
                idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                transcriptIndex = CursorUtil.getColumnIndexOrThrow(query, "transcript");
                rawExerciseTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "rawExerciseType");
                rawTopLiftIndex = CursorUtil.getColumnIndexOrThrow(query, "rawGarneBex");
                femaleImageIdIndex = CursorUtil.getColumnIndexOrThrow(query, "femaleImageId");
                femaleMotionVideoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "femaleMotionVideoId");
                femaleExplanationVideoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "femaleExplanationVideoId");
                maleImageIdIndex = CursorUtil.getColumnIndexOrThrow(query, "maleImageId");
                maleMotionVideoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "maleMotionVideoId");
                maleExplanationVideoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "maleExplanationVideoId");
                equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "equipmentId");
                int bodyAreasIndex = CursorUtil.getColumnIndexOrThrow(query, "bodyAreas");
                // One map per media slot: the id is the key, and the value starts as a null
                // placeholder that is read back after the load calls.
                ArrayMap<String, AssetEntity> femaleImages = new ArrayMap<>();
                ArrayMap<String, VideoEntity> femaleMotionVideos = new ArrayMap<>();
                ArrayMap<String, VideoEntity> femaleExplanationVideos = new ArrayMap<>();
                ArrayMap<String, AssetEntity> maleImages = new ArrayMap<>();
                ArrayMap<String, VideoEntity> maleMotionVideos = new ArrayMap<>();
                ArrayMap<String, VideoEntity> maleExplanationVideos = new ArrayMap<>();
                // First pass collects the related ids so they can be loaded in bulk
                while (query.moveToNext()) {
                    // Image and motion ids are put even when getString gives null, while
                    // explanation ids are put only when present.
                    femaleImages.put(query.getString(femaleImageIdIndex), null);
                    // Two rows with motion ids "m1" and "m1" leave a single key "m1" in this map.
                    femaleMotionVideos.put(query.getString(femaleMotionVideoIdIndex), null);
                    String femaleExplanationVideoId = query.isNull(femaleExplanationVideoIdIndex) ? null : query.getString(femaleExplanationVideoIdIndex);
                    if (femaleExplanationVideoId != null) {
                        femaleExplanationVideos.put(femaleExplanationVideoId, null);
                    }
                    maleImages.put(query.getString(maleImageIdIndex), null);
                    maleMotionVideos.put(query.getString(maleMotionVideoIdIndex), null);
                    String maleExplanationVideoId = query.isNull(maleExplanationVideoIdIndex) ? null : query.getString(maleExplanationVideoIdIndex);
                    if (maleExplanationVideoId != null) {
                        maleExplanationVideos.put(maleExplanationVideoId, null);
                    }
                }
                // Moving to -1 puts the cursor back before row 0, which the second while loop
                // needs in order to see any row.
                query.moveToPosition(-1);
                // The load calls sit between the passes: the keys are complete only after the
                // first pass, and the second pass reads their values.
                exerciseDao_Impl.loadAssets(femaleImages);
                exerciseDao_Impl.loadVideos(femaleMotionVideos);
                exerciseDao_Impl.loadVideos(femaleExplanationVideos);
                exerciseDao_Impl.loadAssets(maleImages);
                exerciseDao_Impl.loadVideos(maleMotionVideos);
                exerciseDao_Impl.loadVideos(maleExplanationVideos);
                // getCount gives the exact capacity, since each row adds one element.
                ArrayList exercises = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String id = query.getString(idIndex);
                    // Both timestamps become a null Long when the column is NULL, so
                    // DateConverter.toDate sees the absence rather than a number.
                    Long createdAtMillis = query.isNull(createdAtIndex) ? null : Long.valueOf(query.getLong(createdAtIndex));
                    Date createdAt = DateConverter.toDate(createdAtMillis);
                    Long updatedAtMillis = query.isNull(updatedAtIndex) ? null : Long.valueOf(query.getLong(updatedAtIndex));
                    Date updatedAt = DateConverter.toDate(updatedAtMillis);
                    String name = query.getString(nameIndex);
                    String transcript = query.getString(transcriptIndex);
                    String rawExerciseType = query.getString(rawExerciseTypeIndex);
                    // rawGarneBex and equipmentId are nullable and guarded with isNull; the other
                    // plain text columns are read with getString as they are.
                    String rawGarneBex = query.isNull(rawTopLiftIndex) ? null : query.getString(rawTopLiftIndex);
                    String femaleImageId = query.getString(femaleImageIdIndex);
                    String femaleMotionVideoId = query.getString(femaleMotionVideoIdIndex);
                    String femaleExplanationVideoId = query.isNull(femaleExplanationVideoIdIndex) ? null : query.getString(femaleExplanationVideoIdIndex);
                    String maleImageId = query.getString(maleImageIdIndex);
                    String maleMotionVideoId = query.getString(maleMotionVideoIdIndex);
                    String maleExplanationVideoId = query.isNull(maleExplanationVideoIdIndex) ? null : query.getString(maleExplanationVideoIdIndex);
                    String equipmentId = query.isNull(equipmentIdIndex) ? null : query.getString(equipmentIdIndex);
                    String rawBodyAreas = query.getString(bodyAreasIndex);
                    // ListConverter.toList turns the single stored bodyAreas string into the
                    // entity's list.
                    List<String> bodyAreas = ListConverter.toList(rawBodyAreas);
                    final LibraryExerciseEntity libraryExerciseEntity = new LibraryExerciseEntity(id, createdAt, updatedAt, name, transcript, rawExerciseType, rawGarneBex, femaleImageId, femaleMotionVideoId, femaleExplanationVideoId, maleImageId, maleMotionVideoId, maleExplanationVideoId, equipmentId, bodyAreas);
                    // Each media field is looked up again by the row's id. An id that got no value
                    // from the loads gives null here.
                    AssetEntity femaleImage = femaleImages.get(query.getString(femaleImageIdIndex));
                    VideoEntity femaleMotionVideo = femaleMotionVideos.get(query.getString(femaleMotionVideoIdIndex));
                    VideoEntity femaleExplanationVideo = query.isNull(femaleExplanationVideoIdIndex) ? null : femaleExplanationVideos.get(query.getString(femaleExplanationVideoIdIndex));
                    AssetEntity maleImage = maleImages.get(query.getString(maleImageIdIndex));
                    VideoEntity maleMotionVideo = maleMotionVideos.get(query.getString(maleMotionVideoIdIndex));
                    // A NULL explanation id short-circuits to a null video rather than a map
                    // lookup.
                    VideoEntity maleExplanationVideo = query.isNull(maleExplanationVideoIdIndex) ? null : maleExplanationVideos.get(query.getString(maleExplanationVideoIdIndex));
                    final LibraryExerciseAndContent libraryExerciseAndContent = new LibraryExerciseAndContent(libraryExerciseEntity, femaleImage, femaleMotionVideo, femaleExplanationVideo, maleImage, maleMotionVideo, maleExplanationVideo);
                    exercises.add(libraryExerciseAndContent);
                }
                // Only reached with a full list, so a partial read never commits.
                wausession.setTransactionSuccessful();
                return exercises;
            } finally {
                // Cleanup happens before endTransaction, since this finally is nested inside the
                // transaction's try.
                query.close();
                sqlQuery.release();
            }
        } finally {
            wausession.endTransaction();
        }
    }
}
