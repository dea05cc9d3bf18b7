/*
 * Loads a single workout together with its image, hero image, hero video and workout type from a
 * Room query. It returns a WorkoutAndContentEntity, or null when the query yields no row. It works
 * in three passes inside one transaction: scan every row to gather related ids as ArrayMap keys,
 * let WorkoutDaoImpl fill those maps in bulk, then map the first row and look its relations up by
 * id. The cursor is closed and the query released in a finally block, so call consumes the query
 * and each loader runs once.
 */
package app.followalong.difficulty;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import app.followalong.hero.VideoEntity;
import app.followalong.workouttype.WorkoutTypeEntity;
import asset.AssetEntity;
import converters.DateConverter;
import converters.ListConverter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutDetailLoader implements Callable {

    /**
     * Supplies both the database and the bulk loaders that fill the relation maps.
     */
    public final WorkoutDaoImpl repository;
    public final RoomSQLiteQuery query;

    public WorkoutDetailLoader(WorkoutDaoImpl workoutDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.repository = workoutDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase db = this.repository.database;
        // One transaction spans the main query and the four relation loads, so they all read the
        // same database state.
        db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(db, this.query, true);
            try {
                // getColumnIndexOrThrow fails immediately if the query leaves out any of these
                // columns, before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int overviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
                int showNewUntilDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showNewUntilDate");
                int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                int warmupExercisesDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "warmupExercisesData");
                int exercisesDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercisesData");
                int cooldownExercisesDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cooldownExercisesData");
                int rawIntensityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawIntensity");
                int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                int heroImageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heroImageId");
                int heroVideoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heroVideoId");
                int workoutTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutTypeId");
                int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                int environmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "environment");
                int bodyAreaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bodyArea");
                int equipmentIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentIds");
                int equipmentFilterIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentFilterIds");
                int exerciseIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exerciseIds");
                int workoutFormatIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutFormatIds");
                // Each map is keyed by a related id with a null value until the loads below run;
                // ArrayMap keeps a key once, so an id shared by several rows is fetched a single
                // time.
                ArrayMap<String, AssetEntity> imageMap = new ArrayMap<>();
                ArrayMap<String, AssetEntity> heroImageMap = new ArrayMap<>();
                ArrayMap<String, VideoEntity> heroVideoMap = new ArrayMap<>();
                ArrayMap<String, WorkoutTypeEntity> workoutTypeMap = new ArrayMap<>();
                // Collect the keys of all related rows first so they can be loaded in bulk.
                while (cursor.moveToNext()) {
                    // The image and hero image ids are added without a null check, while the
                    // nullable video and workout type ids are added only when present.
                    imageMap.put(cursor.getString(imageIdIndex), null);
                    heroImageMap.put(cursor.getString(heroImageIdIndex), null);
                    String heroVideoId = cursor.isNull(heroVideoIdIndex) ? null : cursor.getString(heroVideoIdIndex);
                    if (heroVideoId != null) {
                        heroVideoMap.put(heroVideoId, null);
                    }
                    String workoutTypeId = cursor.isNull(workoutTypeIdIndex) ? null : cursor.getString(workoutTypeIdIndex);
                    if (workoutTypeId != null) {
                        workoutTypeMap.put(workoutTypeId, null);
                    }
                }
                // Rewinds the cursor to before the first row after the scan has left it at the
                // end.
                cursor.moveToPosition(-1);
                // The loaders fill these maps, and the lookups below read them, so these calls
                // must come before the row is mapped.
                this.repository.loadContentAssets(imageMap);
                this.repository.loadContentAssets(heroImageMap);
                this.repository.loadVideos(heroVideoMap);
                this.repository.loadWorkoutTypes(workoutTypeMap);
                WorkoutAndContentEntity result = null;
                // Only the first row becomes the result; any further rows only added keys to the
                // maps. With an empty cursor, result stays null.
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(idIndex);
                    // A NULL timestamp is turned into a null Long before conversion, because
                    // getLong cannot report NULL, so DateConverter receives null rather than a
                    // number.
                    Long createdAtValue = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                    Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                    Date updatedAt = DateConverter.fromTimestamp(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                    String name = cursor.getString(nameIndex);
                    String overview = cursor.getString(overviewIndex);
                    Date showNewUntilDate = DateConverter.fromTimestamp(cursor.isNull(showNewUntilDateIndex) ? null : Long.valueOf(cursor.getLong(showNewUntilDateIndex)));
                    String level = cursor.getString(levelIndex);
                    int duration = cursor.getInt(durationIndex);
                    String warmupExercisesData = cursor.isNull(warmupExercisesDataIndex) ? null : cursor.getString(warmupExercisesDataIndex);
                    String exercisesData = cursor.getString(exercisesDataIndex);
                    String cooldownExercisesData = cursor.isNull(cooldownExercisesDataIndex) ? null : cursor.getString(cooldownExercisesDataIndex);
                    String rawIntensity = cursor.isNull(rawIntensityIndex) ? null : cursor.getString(rawIntensityIndex);
                    String imageId = cursor.getString(imageIdIndex);
                    String heroImageId = cursor.getString(heroImageIdIndex);
                    String heroVideoId = cursor.isNull(heroVideoIdIndex) ? null : cursor.getString(heroVideoIdIndex);
                    String workoutTypeId = cursor.isNull(workoutTypeIdIndex) ? null : cursor.getString(workoutTypeIdIndex);
                    String authorId = cursor.getString(authorIdIndex);
                    String environment = cursor.getString(environmentIndex);
                    String bodyAreaData = cursor.getString(bodyAreaIndex);
                    // List-valued columns are stored as strings and decoded by ListConverter.
                    List bodyArea = ListConverter.fromString(bodyAreaData);
                    List equipmentIds = ListConverter.fromString(cursor.getString(equipmentIdsIndex));
                    List equipmentFilterIds = ListConverter.fromString(cursor.getString(equipmentFilterIdsIndex));
                    List exerciseIds = ListConverter.fromString(cursor.getString(exerciseIdsIndex));
                    List workoutFormatIds = ListConverter.fromString(cursor.getString(workoutFormatIdsIndex));
                    // The arguments follow the WorkoutEntity constructor order, so adding a column
                    // means changing both the index setup above and this call.
                    WorkoutEntity workoutEntity = new WorkoutEntity(id, createdAt, updatedAt, name, overview, showNewUntilDate, level, duration,
                            warmupExercisesData, exercisesData, cooldownExercisesData, rawIntensity, imageId, heroImageId, heroVideoId,
                            workoutTypeId, authorId, environment, bodyArea, equipmentIds, equipmentFilterIds, exerciseIds, workoutFormatIds);
                    // Relations are looked up by the same ids collected in the first pass;
                    // ArrayMap.get returns null for an id the loaders left unfilled.
                    AssetEntity image = imageMap.get(cursor.getString(imageIdIndex));
                    AssetEntity heroImage = heroImageMap.get(cursor.getString(heroImageIdIndex));
                    String heroVideoKey = cursor.isNull(heroVideoIdIndex) ? null : cursor.getString(heroVideoIdIndex);
                    // A NULL hero video id means no lookup at all and a null video, and the
                    // workout type is handled the same way.
                    VideoEntity videoEntity = heroVideoKey != null ? heroVideoMap.get(heroVideoKey) : null;
                    String workoutTypeKey = cursor.isNull(workoutTypeIdIndex) ? null : cursor.getString(workoutTypeIdIndex);
                    WorkoutTypeEntity workoutTypeEntity = null;
                    if (workoutTypeKey != null) {
                        workoutTypeEntity = workoutTypeMap.get(workoutTypeKey);
                    }
                    result = new WorkoutAndContentEntity(workoutEntity, image, heroImage, videoEntity, workoutTypeEntity);
                }
                // Marked successful before returning, so the outer endTransaction commits rather
                // than rolls back.
                db.setTransactionSuccessful();
                return result;
            } finally {
                // This inner finally runs before the outer one, so the cursor is closed and the
                // query released before the transaction ends.
                cursor.close();
                this.query.release();
            }
        } finally {
            db.endTransaction();
        }
    }
}
