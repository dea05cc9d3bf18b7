package app.exercise2;

import B3.B_2;
import B3.F_2;
import app.dratavio.hero.VideoEntity;
import assets.AssetEntity;
import converters.DateConverter;
import converters.ListConverter;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class LibraryExerciseListCallableCopy implements Callable {
    public final ExerciseDao_Impl database;
    public final F_2 query;

    public LibraryExerciseListCallableCopy(ExerciseDao_Impl exerciseDao_Impl, F_2 sqlQuery) {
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
        int rawGarneBexIndex;
        int femaleImageIdIndex;
        int femaleMotionVideoIdIndex;
        int femaleExplanationVideoIdIndex;
        int maleImageIdIndex;
        int maleMotionVideoIdIndex;
        int maleExplanationVideoIdIndex;
        int equipmentIdIndex;
        ExerciseDao_Impl exerciseDao_Impl = this.database;
        B_2 wausession = exerciseDao_Impl.database;
        F_2 sqlQuery = this.query;
        wausession.c();
        try {
            Cursor query = D3.b_2.b(wausession, sqlQuery, true);
            try {
                idIndex = D3.a_2.b(query, "");
                createdAtIndex = D3.a_2.b(query, "createdAt");
                updatedAtIndex = D3.a_2.b(query, "updatedAt");
                nameIndex = D3.a_2.b(query, "name");
                transcriptIndex = D3.a_2.b(query, "transcript");
                rawExerciseTypeIndex = D3.a_2.b(query, "rawExerciseType");
                rawGarneBexIndex = D3.a_2.b(query, "rawGarneBex");
                femaleImageIdIndex = D3.a_2.b(query, "femaleImageId");
                femaleMotionVideoIdIndex = D3.a_2.b(query, "femaleMotionVideoId");
                femaleExplanationVideoIdIndex = D3.a_2.b(query, "femaleExplanationVideoId");
                maleImageIdIndex = D3.a_2.b(query, "maleImageId");
                maleMotionVideoIdIndex = D3.a_2.b(query, "maleMotionVideoId");
                maleExplanationVideoIdIndex = D3.a_2.b(query, "maleExplanationVideoId");
                equipmentIdIndex = D3.a_2.b(query, "equipmentId");
                int bodyAreasIndex = D3.a_2.b(query, "bodyAreas");
                w.a_2<String, AssetEntity> femaleImages = new w.a_2<>();
                w.a_2<String, VideoEntity> femaleMotionVideos = new w.a_2<>();
                w.a_2<String, VideoEntity> femaleExplanationVideos = new w.a_2<>();
                w.a_2<String, AssetEntity> maleImages = new w.a_2<>();
                w.a_2<String, VideoEntity> maleMotionVideos = new w.a_2<>();
                w.a_2<String, VideoEntity> maleExplanationVideos = new w.a_2<>();
                // First pass collects the related ids so they can be loaded in bulk
                while (query.moveToNext()) {
                    femaleImages.put(query.getString(femaleImageIdIndex), null);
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
                query.moveToPosition(-1);
                exerciseDao_Impl.loadAssets(femaleImages);
                exerciseDao_Impl.loadVideos(femaleMotionVideos);
                exerciseDao_Impl.loadVideos(femaleExplanationVideos);
                exerciseDao_Impl.loadAssets(maleImages);
                exerciseDao_Impl.loadVideos(maleMotionVideos);
                exerciseDao_Impl.loadVideos(maleExplanationVideos);
                ArrayList exercises = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String id = query.getString(idIndex);
                    Long createdAtMillis = query.isNull(createdAtIndex) ? null : Long.valueOf(query.getLong(createdAtIndex));
                    Date createdAt = DateConverter.toDate(createdAtMillis);
                    Long updatedAtMillis = query.isNull(updatedAtIndex) ? null : Long.valueOf(query.getLong(updatedAtIndex));
                    Date updatedAt = DateConverter.toDate(updatedAtMillis);
                    String name = query.getString(nameIndex);
                    String transcript = query.getString(transcriptIndex);
                    String rawExerciseType = query.getString(rawExerciseTypeIndex);
                    String rawGarneBex = query.isNull(rawGarneBexIndex) ? null : query.getString(rawGarneBexIndex);
                    String femaleImageId = query.getString(femaleImageIdIndex);
                    String femaleMotionVideoId = query.getString(femaleMotionVideoIdIndex);
                    String femaleExplanationVideoId = query.isNull(femaleExplanationVideoIdIndex) ? null : query.getString(femaleExplanationVideoIdIndex);
                    String maleImageId = query.getString(maleImageIdIndex);
                    String maleMotionVideoId = query.getString(maleMotionVideoIdIndex);
                    String maleExplanationVideoId = query.isNull(maleExplanationVideoIdIndex) ? null : query.getString(maleExplanationVideoIdIndex);
                    String equipmentId = query.isNull(equipmentIdIndex) ? null : query.getString(equipmentIdIndex);
                    String rawBodyAreas = query.getString(bodyAreasIndex);
                    List<String> bodyAreas = ListConverter.toList(rawBodyAreas);
                    final LibraryExerciseEntity libraryExerciseEntity = new LibraryExerciseEntity(id, createdAt, updatedAt, name, transcript, rawExerciseType, rawGarneBex, femaleImageId, femaleMotionVideoId, femaleExplanationVideoId, maleImageId, maleMotionVideoId, maleExplanationVideoId, equipmentId, bodyAreas);
                    AssetEntity femaleImage = femaleImages.get(query.getString(femaleImageIdIndex));
                    VideoEntity femaleMotionVideo = femaleMotionVideos.get(query.getString(femaleMotionVideoIdIndex));
                    VideoEntity femaleExplanationVideo = query.isNull(femaleExplanationVideoIdIndex) ? null : femaleExplanationVideos.get(query.getString(femaleExplanationVideoIdIndex));
                    AssetEntity maleImage = maleImages.get(query.getString(maleImageIdIndex));
                    VideoEntity maleMotionVideo = maleMotionVideos.get(query.getString(maleMotionVideoIdIndex));
                    VideoEntity maleExplanationVideo = query.isNull(maleExplanationVideoIdIndex) ? null : maleExplanationVideos.get(query.getString(maleExplanationVideoIdIndex));
                    final LibraryExerciseAndContent libraryExerciseAndContent = new LibraryExerciseAndContent(libraryExerciseEntity, femaleImage, femaleMotionVideo, femaleExplanationVideo, maleImage, maleMotionVideo, maleExplanationVideo);
                    exercises.add(libraryExerciseAndContent);
                }
                wausession.q();
                return exercises;
            } finally {
                query.close();
                sqlQuery.j();
            }
        } finally {
            wausession.l();
        }
    }
}
