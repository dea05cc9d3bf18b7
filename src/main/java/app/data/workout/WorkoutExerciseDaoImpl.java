/*
 * Room data access for WorkoutExercise rows. It binds entities into an INSERT OR REPLACE
 * statement, deletes rows by id, loads exercises together with their image and video rows, and
 * runs a sync inside a transaction. The write and delete paths pass small Callable classes to
 * CoroutinesRoom.execute, and the read path builds an inline Callable. A fetch reads the exercise
 * rows once to collect related ids, fills six ArrayMaps through loadAssets and loadVideos, then
 * reads the rows again to assemble WorkoutExerciseAndContent objects. The database, the converters
 * and the insertion adapter are shared by all of these paths.
 */
package app.data.workout;

import kotlin.coroutines.Continuation;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.contentsync.DoubleBuffer;

import app.followalong.hero.VideoEntity;

import app.media.TextBuilderHelper;

import app.scenarioteaser.DeleteStatementHelper;

import asset.AssetEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WorkoutExerciseDaoImpl extends WorkoutExerciseSyncer {
    public final RoomDatabase database;
    /**
     * Both converters are called through static methods. The instance fields are only touched by
     * the getClass() calls placed before each use.
     */
    public final converters.DateConverter dateConverter = new converters.DateConverter();
    public final converters.ListConverter listConverter = new converters.ListConverter();
    /**
     * Reuses one compiled statement from createQuery and calls bind once for each entity it
     * inserts.
     */
    public final EntityInsertionAdapter<WorkoutExerciseEntity> insertionAdapter;

    public WorkoutExerciseDaoImpl(@NonNull RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<WorkoutExerciseEntity>(appDatabase) {
            @Override
            public final String createQuery() {
                // On a conflicting unique or primary key the old row is replaced instead of the
                // insert failing. The 15 placeholders follow the column list in order, and bind
                // must use the same positions.
                return "INSERT OR REPLACE INTO `WorkoutExercise` (`id`,`createdAt`,`updatedAt`,`name`,`transcript`,`rawExerciseType`,`rawGarneBex`,`femaleImageId`,`femaleMotionVideoId`,`femaleExplanationVideoId`,`maleImageId`,`maleMotionVideoId`,`maleExplanationVideoId`,`equipmentId`,`bodyAreas`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(@NonNull SupportSQLiteStatement sqliteStatement, @NonNull WorkoutExerciseEntity workoutExerciseEntity) {
                sqliteStatement.bindString(1, workoutExerciseEntity.getId());
                WorkoutExerciseDaoImpl workoutExerciseDaoImpl = WorkoutExerciseDaoImpl.this;
                workoutExerciseDaoImpl.dateConverter.getClass();
                // Dates are stored as Long timestamps from DateConverter.toTimestamp, and a null
                // result is stored as SQL NULL.
                Long timestamp = converters.DateConverter.toTimestamp(workoutExerciseEntity.getCreatedAt());
                if (timestamp == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, timestamp);
                }
                workoutExerciseDaoImpl.dateConverter.getClass();
                Long timestamp2 = converters.DateConverter.toTimestamp(workoutExerciseEntity.getUpdatedAt());
                if (timestamp2 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, timestamp2);
                }
                sqliteStatement.bindString(4, workoutExerciseEntity.getName());
                sqliteStatement.bindString(5, workoutExerciseEntity.getTranscript());
                sqliteStatement.bindString(6, workoutExerciseEntity.getRawExerciseType());
                String str = workoutExerciseEntity.getRawGarneBex();
                if (str == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str);
                }
                sqliteStatement.bindString(8, workoutExerciseEntity.getFemaleImageId());
                sqliteStatement.bindString(9, workoutExerciseEntity.getFemaleMotionVideoId());
                String str2 = workoutExerciseEntity.getFemaleExplanationVideoId();
                if (str2 == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, str2);
                }
                sqliteStatement.bindString(11, workoutExerciseEntity.getMaleImageId());
                sqliteStatement.bindString(12, workoutExerciseEntity.getMaleMotionVideoId());
                String str3 = workoutExerciseEntity.getMaleExplanationVideoId();
                if (str3 == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, str3);
                }
                String str4 = workoutExerciseEntity.getEquipmentId();
                if (str4 == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindString(14, str4);
                }
                workoutExerciseDaoImpl.listConverter.getClass();
                // bodyAreas is stored as one string from ListConverter.fromList; fetchExercises
                // turns it back into a list with toList.
                sqliteStatement.bindString(15, converters.ListConverter.fromList(workoutExerciseEntity.getBodyAreas()));
            }
        };
    }

    @Override
    public final Object upsertExercises(ArrayList ids, Continuation callback) {
        // Runs DeleteWorkoutExercisesByIdCallable with inTransaction true, which deletes the rows
        // whose ids are in ids. The callable also opens its own transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteWorkoutExercisesByIdCallable(this, ids), callback);
    }

    /**
     * Loads the exercises whose ids are in list, each paired with its female and male image,
     * motion video and explanation video rows.
     */
    @Override
    public final Object fetchExercises(List<String> list, Continuation<? super List<WorkoutExerciseAndContent>> continuation) {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM workoutexercise WHERE id in (");
        String sb = DeleteStatementHelper.joinPlaceholders(list, newStringBuilder, ")");
        int size = list.size();
        // The pooled query is acquired with one argument slot per id. It is released in the
        // finally block below.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(sb, size);
        int index = 1;
        // Ids are bound in list order starting at 1. A duplicate id takes two slots, but the IN
        // clause still returns its row once.
        for (String id : list) {
            sqlQuery.bindString(index, id);
            index++;
        }
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<List<WorkoutExerciseAndContent>>() {
            @Override
            @NonNull
            public final List<WorkoutExerciseAndContent> call() throws Exception {
                Cursor q;
                final WorkoutExerciseDaoImpl workoutExerciseDaoImpl = WorkoutExerciseDaoImpl.this;
                RoomDatabase appDatabase = workoutExerciseDaoImpl.database;
                converters.DateConverter dateConverter = workoutExerciseDaoImpl.dateConverter;
                // One transaction covers the exercise query and every relation lookup, so all of
                // them see the same data.
                appDatabase.beginTransaction();
                try {
                    q = DBUtil.query(appDatabase, sqlQuery, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(q, "id");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(q, "createdAt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(q, "updatedAt");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(q, "name");
                        int transcriptIndex = CursorUtil.getColumnIndexOrThrow(q, "transcript");
                        int exerciseTypeIndex = CursorUtil.getColumnIndexOrThrow(q, "rawExerciseType");
                        int topLiftIndex = CursorUtil.getColumnIndexOrThrow(q, "rawGarneBex");
                        int femaleImageIdIndex = CursorUtil.getColumnIndexOrThrow(q, "femaleImageId");
                        int femaleMotionIdIndex = CursorUtil.getColumnIndexOrThrow(q, "femaleMotionVideoId");
                        int femaleExpVideoIdIndex = CursorUtil.getColumnIndexOrThrow(q, "femaleExplanationVideoId");
                        int maleImageIdIndex = CursorUtil.getColumnIndexOrThrow(q, "maleImageId");
                        int maleMotionIdIndex = CursorUtil.getColumnIndexOrThrow(q, "maleMotionVideoId");
                        int maleExpVideoIdIndex = CursorUtil.getColumnIndexOrThrow(q, "maleExplanationVideoId");
                        int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(q, "equipmentId");
                        int bodyAreasIndex = CursorUtil.getColumnIndexOrThrow(q, "bodyAreas");
                        // One map per relation, in order: female image, female motion, female
                        // explanation, male image, male motion, male explanation. Keys are related
                        // ids and values start as null. Repeated ids collapse into one key, so
                        // each related row is queried once.
                        ArrayMap<String, AssetEntity> arrayMap = new ArrayMap<>();
                        ArrayMap<String, VideoEntity> arrayMap2 = new ArrayMap<>();
                        ArrayMap<String, VideoEntity> arrayMap3 = new ArrayMap<>();
                        ArrayMap<String, AssetEntity> arrayMap4 = new ArrayMap<>();
                        ArrayMap<String, VideoEntity> arrayMap5 = new ArrayMap<>();
                        ArrayMap<String, VideoEntity> arrayMap6 = new ArrayMap<>();
                        while (q.moveToNext()) {
                            arrayMap.put(q.getString(femaleImageIdIndex), null);
                            arrayMap2.put(q.getString(femaleMotionIdIndex), null);
                            String string = null;
                            // Explanation video ids may be NULL; only non-null ones become keys.
                            // Image and motion ids are added without a null check.
                            String string2 = q.isNull(femaleExpVideoIdIndex) ? null : q.getString(femaleExpVideoIdIndex);
                            if (string2 != null) {
                                arrayMap3.put(string2, null);
                            }
                            arrayMap4.put(q.getString(maleImageIdIndex), null);
                            arrayMap5.put(q.getString(maleMotionIdIndex), null);
                            if (!q.isNull(maleExpVideoIdIndex)) {
                                string = q.getString(maleExpVideoIdIndex);
                            }
                            if (string != null) {
                                arrayMap6.put(string, null);
                            }
                        }
                        // Rewinds to before the first row so the second loop visits every row
                        // again. Without it, moveToNext would return false at once.
                        q.moveToPosition(-1);
                        // The loaders must run before assembly so that the map values read below
                        // are already filled.
                        workoutExerciseDaoImpl.loadAssets(arrayMap);
                        workoutExerciseDaoImpl.loadVideos(arrayMap2);
                        workoutExerciseDaoImpl.loadVideos(arrayMap3);
                        workoutExerciseDaoImpl.loadAssets(arrayMap4);
                        workoutExerciseDaoImpl.loadVideos(arrayMap5);
                        workoutExerciseDaoImpl.loadVideos(arrayMap6);
                        ArrayList arrayList = new ArrayList(q.getCount());
                        while (q.moveToNext()) {
                            String id = q.getString(idIndex);
                            Long l = q.isNull(createdAtIndex) ? null : q.getLong(createdAtIndex);
                            dateConverter.getClass();
                            Date fromTimestamp = converters.DateConverter.fromTimestamp(l);
                            Date fromTimestamp2 = converters.DateConverter.fromTimestamp(q.isNull(updatedAtIndex) ? null : q.getLong(updatedAtIndex));
                            String name = q.getString(nameIndex);
                            String transcript = q.getString(transcriptIndex);
                            String rawExerciseType = q.getString(exerciseTypeIndex);
                            String rawGarneBex = q.isNull(topLiftIndex) ? null : q.getString(topLiftIndex);
                            String femaleImageId = q.getString(femaleImageIdIndex);
                            String femaleMotionVideoId = q.getString(femaleMotionIdIndex);
                            String femaleExplanationVideoId = q.isNull(femaleExpVideoIdIndex) ? null : q.getString(femaleExpVideoIdIndex);
                            String maleImageId = q.getString(maleImageIdIndex);
                            String maleMotionVideoId = q.getString(maleMotionIdIndex);
                            String maleExplanationVideoId = q.isNull(maleExpVideoIdIndex) ? null : q.getString(maleExpVideoIdIndex);
                            String equipmentId = q.isNull(equipmentIdIndex) ? null : q.getString(equipmentIdIndex);
                            String bodyAreasJson = q.getString(bodyAreasIndex);
                            workoutExerciseDaoImpl.listConverter.getClass();
                            List bodyAreas = converters.ListConverter.toList(bodyAreasJson);
                            // Related objects are looked up by this row's ids. An id with no
                            // matching row in ContentfulAssets or Video keeps its null value, so
                            // that field is null. Explanation videos are null whenever their
                            // column is NULL.
                            WorkoutExerciseAndContent exerciseAndContent = new WorkoutExerciseAndContent(new WorkoutExerciseEntity(id, fromTimestamp, fromTimestamp2, name, transcript, rawExerciseType, rawGarneBex, femaleImageId, femaleMotionVideoId, femaleExplanationVideoId, maleImageId, maleMotionVideoId, maleExplanationVideoId, equipmentId, bodyAreas), (AssetEntity) arrayMap.get(q.getString(femaleImageIdIndex)), (VideoEntity) arrayMap2.get(q.getString(femaleMotionIdIndex)), q.isNull(femaleExpVideoIdIndex) ? null : (VideoEntity) arrayMap3.get(q.getString(femaleExpVideoIdIndex)), (AssetEntity) arrayMap4.get(q.getString(maleImageIdIndex)), (VideoEntity) arrayMap5.get(q.getString(maleMotionIdIndex)), q.isNull(maleExpVideoIdIndex) ? null : (VideoEntity) arrayMap6.get(q.getString(maleExpVideoIdIndex)));
                            arrayList.add(exerciseAndContent);
                        }
                        // The transaction is marked successful only after every row is built. An
                        // exception anywhere leaves it unmarked, and endTransaction rolls it back.
                        appDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The cursor is closed and the query returned to the pool on success and
                        // on failure, before the outer finally ends the transaction.
                        q.close();
                        sqlQuery.release();
                    }
                } finally {
                    appDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteExercises(ArrayList exercises, Continuation callback) {
        // Runs InsertWorkoutExercisesCallable, which writes the given entities through the INSERT
        // OR REPLACE adapter.
        return CoroutinesRoom.execute(this.database, true, new InsertWorkoutExercisesCallable(this, exercises), callback);
    }

    @Override
    public final Object sync(DoubleBuffer arguments, Continuation saveContinuation) {
        // withTransaction suspends and invokes ExerciseQueryFunction inside one transaction. All
        // reads and writes done by runSync commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new ExerciseQueryFunction(this, arguments), saveContinuation);
    }

    /**
     * Fills the map's values in place with AssetEntity rows from ContentfulAssets whose id is a
     * key. Keys without a row keep null. It opens no transaction itself; fetchExercises calls it
     * inside its own.
     */
    public final void loadAssets(@NonNull ArrayMap<String, AssetEntity> arrayMap) {
        if (arrayMap.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks.
        if (arrayMap.size() > 999) {
            // 999 is SQLite's default cap on bound parameters. Each smaller submap goes back
            // through loadAssets, and its filled values are copied into arrayMap.
            RelationUtil.recursiveFetchArrayMap(arrayMap, false, map -> {
                loadAssets(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
        Set<String> keySet = arrayMap.keySet();
        int size = arrayMap.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery create = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int index = 1;
        // Keys are bound in keySet order. Order does not matter because results are matched back
        // by id.
        for (String str : keySet) {
            create.bindString(index, str);
            index++;
        }
        Cursor query = DBUtil.query(this.database, create, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            // Without an id column no row can be matched, so every value stays null.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                // Only rows whose id is an exact key in the map are stored.
                if (arrayMap.containsKey(string)) {
                    String string2 = query.getString(0);
                    Long valueOf = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
                    this.dateConverter.getClass();
                    // Columns are read by position in SELECT order: 0 id, 1 createdAt, 2
                    // updatedAt, 3 link. The constructor takes id, link, then the two dates.
                    AssetEntity assetEntity = new AssetEntity(string2, query.getString(3), converters.DateConverter.fromTimestamp(valueOf), converters.DateConverter.fromTimestamp(query.isNull(2) ? null : Long.valueOf(query.getLong(2))));
                    arrayMap.put(string, assetEntity);
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Fills the map's values in place with VideoEntity rows from Video whose id is a key. It uses
     * the same chunking and matching as loadAssets.
     */
    public final void loadVideos(@NonNull ArrayMap<String, VideoEntity> arrayMap) {
        if (arrayMap.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks.
        if (arrayMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(arrayMap, false, map -> {
                loadVideos(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
        Set<String> keySet = arrayMap.keySet();
        int size = arrayMap.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery create = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int index = 1;
        for (String str : keySet) {
            create.bindString(index, str);
            index++;
        }
        Cursor query = DBUtil.query(this.database, create, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                if (arrayMap.containsKey(string)) {
                    String string2 = query.getString(0);
                    Long valueOf = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
                    this.dateConverter.getClass();
                    // Positions 4 and 5 (portraitLink, landscapeLink) may be NULL and become null.
                    // link at position 3 is read without a null check.
                    VideoEntity videoEntity = new VideoEntity(string2, query.getString(3), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : query.getString(5), converters.DateConverter.fromTimestamp(valueOf), converters.DateConverter.fromTimestamp(query.isNull(2) ? null : Long.valueOf(query.getLong(2))));
                    arrayMap.put(string, videoEntity);
                }
            }
        } finally {
            query.close();
        }
    }
}
