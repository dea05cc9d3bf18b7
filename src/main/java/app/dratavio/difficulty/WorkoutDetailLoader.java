package app.dratavio.difficulty;

import B3.B_2;
import B3.F_2;
import android.database.Cursor;
import app.dratavio.hero.VideoEntity;
import app.dratavio.workouttype.WorkoutTypeEntity;
import asset.AssetEntity;
import converter.DateConverter;
import converter.ListConverter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutDetailLoader implements Callable {

    public final WorkoutDaoImpl repository;
    public final F_2 query;

    public WorkoutDetailLoader(WorkoutDaoImpl workoutDaoImpl, F_2 sqlQuery) {
        this.repository = workoutDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        B_2 db = this.repository.database;
        db.c();
        try {
            Cursor cursor = D3.b_2.b(db, this.query, true);
            try {
                int idIndex = D3.a_2.b(cursor, "");
                int createdAtIndex = D3.a_2.b(cursor, "createdAt");
                int updatedAtIndex = D3.a_2.b(cursor, "updatedAt");
                int nameIndex = D3.a_2.b(cursor, "name");
                int overviewIndex = D3.a_2.b(cursor, "overview");
                int showNewUntilDateIndex = D3.a_2.b(cursor, "showNewUntilDate");
                int levelIndex = D3.a_2.b(cursor, "level");
                int durationIndex = D3.a_2.b(cursor, "duration");
                int warmupExercisesDataIndex = D3.a_2.b(cursor, "warmupExercisesData");
                int exercisesDataIndex = D3.a_2.b(cursor, "exercisesData");
                int cooldownExercisesDataIndex = D3.a_2.b(cursor, "cooldownExercisesData");
                int rawIntensityIndex = D3.a_2.b(cursor, "rawIntensity");
                int imageIdIndex = D3.a_2.b(cursor, "imageId");
                int heroImageIdIndex = D3.a_2.b(cursor, "heroImageId");
                int heroVideoIdIndex = D3.a_2.b(cursor, "heroVideoId");
                int workoutTypeIdIndex = D3.a_2.b(cursor, "workoutTypeId");
                int authorIdIndex = D3.a_2.b(cursor, "authorId");
                int environmentIndex = D3.a_2.b(cursor, "environment");
                int bodyAreaIndex = D3.a_2.b(cursor, "bodyArea");
                int equipmentIdsIndex = D3.a_2.b(cursor, "equipmentIds");
                int equipmentFilterIdsIndex = D3.a_2.b(cursor, "equipmentFilterIds");
                int exerciseIdsIndex = D3.a_2.b(cursor, "exerciseIds");
                int workoutFormatIdsIndex = D3.a_2.b(cursor, "workoutFormatIds");
                w.a_2<String, AssetEntity> imageMap = new w.a_2<>();
                w.a_2<String, AssetEntity> heroImageMap = new w.a_2<>();
                w.a_2<String, VideoEntity> heroVideoMap = new w.a_2<>();
                w.a_2<String, WorkoutTypeEntity> workoutTypeMap = new w.a_2<>();
                // Collect the keys of all related rows first so they can be loaded in bulk.
                while (cursor.moveToNext()) {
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
                cursor.moveToPosition(-1);
                this.repository.loadContentAssets(imageMap);
                this.repository.loadContentAssets(heroImageMap);
                this.repository.loadVideos(heroVideoMap);
                this.repository.loadWorkoutTypes(workoutTypeMap);
                WorkoutAndContent result = null;
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(idIndex);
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
                    List bodyArea = ListConverter.fromString(bodyAreaData);
                    List equipmentIds = ListConverter.fromString(cursor.getString(equipmentIdsIndex));
                    List equipmentFilterIds = ListConverter.fromString(cursor.getString(equipmentFilterIdsIndex));
                    List exerciseIds = ListConverter.fromString(cursor.getString(exerciseIdsIndex));
                    List workoutFormatIds = ListConverter.fromString(cursor.getString(workoutFormatIdsIndex));
                    WorkoutEntity workoutEntity = new WorkoutEntity(id, createdAt, updatedAt, name, overview, showNewUntilDate, level, duration,
                            warmupExercisesData, exercisesData, cooldownExercisesData, rawIntensity, imageId, heroImageId, heroVideoId,
                            workoutTypeId, authorId, environment, bodyArea, equipmentIds, equipmentFilterIds, exerciseIds, workoutFormatIds);
                    AssetEntity image = imageMap.get(cursor.getString(imageIdIndex));
                    AssetEntity heroImage = heroImageMap.get(cursor.getString(heroImageIdIndex));
                    String heroVideoKey = cursor.isNull(heroVideoIdIndex) ? null : cursor.getString(heroVideoIdIndex);
                    VideoEntity videoEntity = heroVideoKey != null ? heroVideoMap.get(heroVideoKey) : null;
                    String workoutTypeKey = cursor.isNull(workoutTypeIdIndex) ? null : cursor.getString(workoutTypeIdIndex);
                    WorkoutTypeEntity workoutTypeEntity = null;
                    if (workoutTypeKey != null) {
                        workoutTypeEntity = workoutTypeMap.get(workoutTypeKey);
                    }
                    result = new WorkoutAndContent(workoutEntity, image, heroImage, videoEntity, workoutTypeEntity);
                }
                db.q();
                return result;
            } finally {
                cursor.close();
                this.query.j();
            }
        } finally {
            db.l();
        }
    }
}
