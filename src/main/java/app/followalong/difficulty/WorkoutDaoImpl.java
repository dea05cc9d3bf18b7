/*
 * Reads and writes Workout rows through Room, and assembles each workout with its related asset,
 * video and workout type rows. Writes use the insertAdapter built in the constructor, an INSERT OR
 * REPLACE statement whose 23 placeholders are filled by bind. The callable classes are given this
 * DAO, and InsertWorkoutsCallable reads its database and adapter. loadWorkoutsAndContent scans its
 * cursor twice: first it collects related ids into ArrayMaps, then loadContentAssets, loadVideos
 * and loadWorkoutTypes fill those maps with IN queries, and finally it builds one
 * WorkoutAndContentEntity per row. Each method taking a Continuation hands its work to
 * CoroutinesRoom.execute or withTransaction together with that continuation.
 */
package app.followalong.difficulty;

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
import androidx.sqlite.db.SupportSQLiteStatement;


import asset.AssetEntity;
import app.author.ColorSpaceHelper;
import app.author.QueryHelper;
import app.contentsync.DoubleBuffer;
import converters.DateConverter;
import converters.ListConverter;
import app.followalong.hero.VideoEntity;
import app.media.TextBuilderHelper;
import app.scenarioteaser.ExecutorRegistration;
import app.followalong.workouttype.WorkoutTypeEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutDaoImpl extends WorkoutSyncRepository {

    /**
     * Built once in the constructor and read by InsertWorkoutsCallable, which calls insert on it
     * inside its own transaction.
     */
    public final EntityInsertionAdapter<WorkoutEntity> insertAdapter;
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Every query, transaction and executor call in this class goes through this database, and
     * InsertWorkoutsCallable also reads it directly.
     */
    public final RoomDatabase database;

    public final ListConverter listConverter = new ListConverter();

    public WorkoutDaoImpl(@NonNull final RoomDatabase appDatabase) {
        this.database = appDatabase;
        // For each WorkoutEntity, the adapter runs the statement from createQuery once, with bind
        // filling its 23 placeholders.
        this.insertAdapter = new EntityInsertionAdapter<WorkoutEntity>(appDatabase) {
            @Override
            @NonNull
            public final String createQuery() {
                // OR REPLACE makes an entity whose key clashes with a stored row overwrite that
                // row instead of failing. The column order here fixes the indexes bind must use.
                return "INSERT OR REPLACE INTO `Workout` (`id`,`createdAt`,`updatedAt`,`name`,`overview`,`showNewUntilDate`,`level`,`duration`,`warmupExercisesData`,`exercisesData`,`cooldownExercisesData`,`rawIntensity`,`imageId`,`heroImageId`,`heroVideoId`,`workoutTypeId`,`authorId`,`environment`,`bodyArea`,`equipmentIds`,`equipmentFilterIds`,`exerciseIds`,`workoutFormatIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WorkoutEntity entity) {
                // Positions 1 to 23 follow the column list in createQuery, so reordering only one
                // side writes values into the wrong columns. Getters bound with bindString and no
                // null check must return non-null, since Android statement binding rejects a null
                // string.
                statement.bindString(1, entity.getId());
                // Dates are stored as Long timestamps from DateConverter, and a null timestamp is
                // stored as SQL NULL rather than a number.
                Long _tmp = DateConverter.dateToTimestamp(entity.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp.longValue());
                }
                Long _tmp2 = DateConverter.dateToTimestamp(entity.getUpdatedAt());
                if (_tmp2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp2.longValue());
                }
                statement.bindString(4, entity.getName());
                statement.bindString(5, entity.getOverview());
                Long _tmp3 = DateConverter.dateToTimestamp(entity.getShowNewUntilDate());
                if (_tmp3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp3.longValue());
                }
                statement.bindString(7, entity.getLevel());
                // Duration is stored as an integer column through bindLong and read back with
                // getInt.
                statement.bindLong(8, entity.getDuration());
                // Nullable text fields get an explicit bindNull. The same check guards warmup
                // data, cooldown data, raw intensity, hero video id and workout type id.
                if (entity.getWarmupExercisesData() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getWarmupExercisesData());
                }
                statement.bindString(10, entity.getExercisesData());
                if (entity.getCooldownExercisesData() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCooldownExercisesData());
                }
                if (entity.getRawIntensity() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getRawIntensity());
                }
                statement.bindString(13, entity.getImageId());
                statement.bindString(14, entity.getHeroImageId());
                if (entity.getHeroVideoId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getHeroVideoId());
                }
                if (entity.getWorkoutTypeId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getWorkoutTypeId());
                }
                statement.bindString(17, entity.getAuthorId());
                statement.bindString(18, entity.getEnvironment());
                // The five list fields are each stored as one string from ListConverter.fromList.
                // loadWorkoutsAndContent turns them back into lists with ListConverter.toList.
                statement.bindString(19, ListConverter.fromList(entity.getBodyArea()));
                statement.bindString(20, ListConverter.fromList(entity.getEquipmentIds()));
                statement.bindString(21, ListConverter.fromList(entity.getEquipmentFilterIds()));
                statement.bindString(22, ListConverter.fromList(entity.getExerciseIds()));
                statement.bindString(23, ListConverter.fromList(entity.getWorkoutFormatIds()));
            }
        };
    }

    @Override
    public final Object upsertWorkouts(final ArrayList workouts, final Continuation continuation) {
        // Passes this DAO and the list to DeleteWorkoutsCallable. The true argument asks
        // CoroutinesRoom to run it in a transaction, and the result resumes the continuation.
        return CoroutinesRoom.execute(database, true, new DeleteWorkoutsCallable(this, workouts), continuation);
    }

    @Override
    public final Object loadWorkoutById(final String id, final Continuation continuation) {
        // Acquires a pooled query with room for one argument: the id at placeholder index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM workout WHERE id = ?", 1);
        int _argIndex = 1;
        // bindArgAndSignal receives the statement, index 1 and the id, and returns the
        // CancellationSignal handed to execute. Room cancels that signal if the calling coroutine
        // is cancelled.
        final CancellationSignal _cancellationSignal = QueryHelper.bindArgAndSignal(_statement, _argIndex, id);
        // WorkoutDetailLoader is given this DAO and the statement, and its result is delivered
        // through the continuation.
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new WorkoutDetailLoader(this, _statement), continuation);
    }

    @Override
    public final Object loadWorkoutsAndContent(final List<String> ids, final Continuation<? super List<WorkoutAndContentEntity>> continuation) {
        StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM workout WHERE id in (");
        // The returned count sizes the pooled query. The loop below binds the ids in iteration
        // order at indexes 1, 2, 3 and so on, so ids [a, b, c] use indexes 1 to 3.
        final int _inputSize = ExecutorRegistration.appendPlaceholders(ids, stringBuilder, ")");
        final String _sql = stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        final Iterator<String> _iterator = ids.iterator();
        while (_iterator.hasNext()) {
            final String _item = _iterator.next();
            _statement.bindString(_argIndex, _item);
            ++ _argIndex;
        }
        // A fresh signal lets Room cancel this query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<WorkoutAndContentEntity>> _callable = new Callable<List<WorkoutAndContentEntity>>() {
            @Override
            @NonNull
            public final List<WorkoutAndContentEntity> call() {
                // Reading inside a transaction means the workout rows and the related rows fetched
                // by the three loaders come from one consistent state of the database.
                database.beginTransaction();
                try {
                    // The cursor is walked twice below, once to collect keys and once to build
                    // results, so it stays open until the inner finally.
                    final Cursor _cursor = DBUtil.query(database, _statement, true);
                    try {
                        // Each column index is looked up by name once. getColumnIndexOrThrow
                        // throws if the table lacks an expected column, so a schema mismatch fails
                        // before any row is read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
                        final int _cursorIndexOfShowNewUntilDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showNewUntilDate");
                        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfWarmupExercisesData = CursorUtil.getColumnIndexOrThrow(_cursor, "warmupExercisesData");
                        final int _cursorIndexOfExercisesData = CursorUtil.getColumnIndexOrThrow(_cursor, "exercisesData");
                        final int _cursorIndexOfCooldownExercisesData = CursorUtil.getColumnIndexOrThrow(_cursor, "cooldownExercisesData");
                        final int _cursorIndexOfRawIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "rawIntensity");
                        final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
                        final int _cursorIndexOfHeroImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageId");
                        final int _cursorIndexOfHeroVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "heroVideoId");
                        final int _cursorIndexOfWorkoutTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTypeId");
                        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
                        final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
                        final int _cursorIndexOfBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyArea");
                        final int _cursorIndexOfEquipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentIds");
                        final int _cursorIndexOfEquipmentFilterIds = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentFilterIds");
                        final int _cursorIndexOfExerciseIds = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseIds");
                        final int _cursorIndexOfWorkoutFormatIds = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutFormatIds");
                        // Each map is keyed by a related row's id, with a null value to start.
                        // ArrayMap merges duplicate keys, so image ids a, a, b give the map {a, b}
                        // and the asset query binds two arguments.
                        final ArrayMap<String, AssetEntity> _collectionImage = new ArrayMap<>();
                        final ArrayMap<String, AssetEntity> _collectionHeroImage = new ArrayMap<>();
                        final ArrayMap<String, VideoEntity> _collectionVideo = new ArrayMap<>();
                        final ArrayMap<String, WorkoutTypeEntity> _collectionWorkoutType = new ArrayMap<>();
                        // First pass: collect the keys of the related rows
                        while (_cursor.moveToNext()) {
                            // The first pass only collects keys. No workout objects are built
                            // until the related maps are filled.
                            String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
                            _collectionImage.put(_tmpKey, null);
                            String _tmpKey2 = _cursor.getString(_cursorIndexOfHeroImageId);
                            _collectionHeroImage.put(_tmpKey2, null);
                            // A NULL hero video or workout type id adds no entry to its map.
                            // _tmpKey2 is reused for each of these keys.
                            if (_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                                _tmpKey2 = null;
                            } else {
                                _tmpKey2 = _cursor.getString(_cursorIndexOfHeroVideoId);
                            }
                            if (_tmpKey2 != null) {
                                _collectionVideo.put(_tmpKey2, null);
                            }
                            if (_cursor.isNull(_cursorIndexOfWorkoutTypeId)) {
                                _tmpKey2 = null;
                            } else {
                                _tmpKey2 = _cursor.getString(_cursorIndexOfWorkoutTypeId);
                            }
                            if (_tmpKey2 != null) {
                                _collectionWorkoutType.put(_tmpKey2, null);
                            }
                        }
                        // Rewinds to before the first row so the second pass sees every row again.
                        // Without it, the next loop would end at once and the result would be
                        // empty.
                        _cursor.moveToPosition(-1);
                        // The related maps must be filled before the second pass reads them. Each
                        // loader replaces null values for ids it finds, and ids with no matching
                        // row keep null.
                        loadContentAssets(_collectionImage);
                        loadContentAssets(_collectionHeroImage);
                        loadVideos(_collectionVideo);
                        loadWorkoutTypes(_collectionWorkoutType);
                        // Sized to the row count, since each cursor row yields exactly one result
                        // entry, kept in cursor order.
                        final ArrayList<WorkoutAndContentEntity> _collectionResult = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpId = _cursor.getString(_cursorIndexOfId);
                            // A NULL timestamp becomes a null Long before conversion, so
                            // DateConverter.fromTimestamp receives null rather than 0.
                            Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                            Date _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
                            _tmp = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            Date _tmpUpdatedAt = DateConverter.fromTimestamp(_tmp);
                            final String _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                            _tmp = _cursor.isNull(_cursorIndexOfShowNewUntilDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfShowNewUntilDate));
                            Date _tmpShowNewUntilDate = DateConverter.fromTimestamp(_tmp);
                            final String _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                            final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                            final String _tmpWarmupExercisesData;
                            if (_cursor.isNull(_cursorIndexOfWarmupExercisesData)) {
                                _tmpWarmupExercisesData = null;
                            } else {
                                _tmpWarmupExercisesData = _cursor.getString(_cursorIndexOfWarmupExercisesData);
                            }
                            final String _tmpExercisesData = _cursor.getString(_cursorIndexOfExercisesData);
                            String _tmpCooldownExercisesData;
                            if (_cursor.isNull(_cursorIndexOfCooldownExercisesData)) {
                                _tmpCooldownExercisesData = null;
                            } else {
                                _tmpCooldownExercisesData = _cursor.getString(_cursorIndexOfCooldownExercisesData);
                            }
                            final String _tmpRawIntensity = _cursor.isNull(_cursorIndexOfRawIntensity) ? null : _cursor.getString(_cursorIndexOfRawIntensity);
                            final String _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                            final String _tmpHeroImageId = _cursor.getString(_cursorIndexOfHeroImageId);
                            String _tmpHeroVideoId;
                            if (_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                                _tmpHeroVideoId = null;
                            } else {
                                _tmpHeroVideoId = _cursor.getString(_cursorIndexOfHeroVideoId);
                            }
                            final String _tmpWorkoutTypeId = _cursor.isNull(_cursorIndexOfWorkoutTypeId) ? null : _cursor.getString(_cursorIndexOfWorkoutTypeId);
                            final String _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            final String _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                            final String _tmpBodyAreaData = _cursor.getString(_cursorIndexOfBodyArea);
                            // List columns are decoded with ListConverter.toList, the reverse of
                            // the fromList encoding used by bind.
                            List _tmpBodyArea = ListConverter.toList(_tmpBodyAreaData);
                            final String _tmpEquipmentIdsData = _cursor.getString(_cursorIndexOfEquipmentIds);
                            final List _tmpEquipmentIds = ListConverter.toList(_tmpEquipmentIdsData);
                            final String _tmpEquipmentFilterIdsData = _cursor.getString(_cursorIndexOfEquipmentFilterIds);
                            final List _tmpEquipmentFilterIds = ListConverter.toList(_tmpEquipmentFilterIdsData);
                            final String _tmpExerciseIdsData = _cursor.getString(_cursorIndexOfExerciseIds);
                            final List _tmpExerciseIds = ListConverter.toList(_tmpExerciseIdsData);
                            final String _tmpWorkoutFormatIdsData = _cursor.getString(_cursorIndexOfWorkoutFormatIds);
                            final List _tmpWorkoutFormatIds = ListConverter.toList(_tmpWorkoutFormatIdsData);
                            // Fields are passed in the same order as the columns of the insert
                            // statement, from id through workoutFormatIds.
                            final WorkoutEntity _item = new WorkoutEntity(_tmpId, _tmpCreatedAt, _tmpUpdatedAt, _tmpName, _tmpOverview, _tmpShowNewUntilDate, _tmpLevel, _tmpDuration, _tmpWarmupExercisesData, _tmpExercisesData, _tmpCooldownExercisesData, _tmpRawIntensity, _tmpImageId, _tmpHeroImageId, _tmpHeroVideoId, _tmpWorkoutTypeId, _tmpAuthorId, _tmpEnvironment, _tmpBodyArea, _tmpEquipmentIds, _tmpEquipmentFilterIds, _tmpExerciseIds, _tmpWorkoutFormatIds);
                            // Relations are looked up with the same column values the first pass
                            // collected, and a key with no matching row yields null.
                            String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
                            final AssetEntity _tmpImage = _collectionImage.get(_tmpKey);
                            String _tmpKey2 = _cursor.getString(_cursorIndexOfHeroImageId);
                            final AssetEntity _tmpHeroImage = _collectionHeroImage.get(_tmpKey2);
                            // When the key column is NULL, the hero video and workout type are set
                            // to null without a map lookup.
                            if (!_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                                _tmpKey = _cursor.getString(_cursorIndexOfHeroVideoId);
                            } else {
                                _tmpKey = null;
                            }
                            VideoEntity _tmpHeroVideo;
                            if (_tmpKey != null) {
                                _tmpHeroVideo = _collectionVideo.get(_tmpKey);
                            } else {
                                _tmpHeroVideo = null;
                            }
                            if (!_cursor.isNull(_cursorIndexOfWorkoutTypeId)) {
                                _tmpKey = _cursor.getString(_cursorIndexOfWorkoutTypeId);
                            } else {
                                _tmpKey = null;
                            }
                            WorkoutTypeEntity _tmpWorkoutType;
                            if (_tmpKey != null) {
                                _tmpWorkoutType = _collectionWorkoutType.get(_tmpKey);
                            } else {
                                _tmpWorkoutType = null;
                            }
                            // Each result pairs the workout with its image, hero image, hero video
                            // and workout type, any of which may be null.
                            final WorkoutAndContentEntity workoutfound = new WorkoutAndContentEntity(_item, _tmpImage, _tmpHeroImage, _tmpHeroVideo, _tmpWorkoutType);
                            _collectionResult.add(workoutfound);
                        }
                        // The transaction is marked successful only after every row is built. An
                        // exception before this point ends the transaction unmarked.
                        database.setTransactionSuccessful();
                        return _collectionResult;
                    } finally {
                        // The cursor is closed and the pooled statement released before the
                        // transaction ends, on both success and failure. The statement must not be
                        // used after release.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        };
        // The callable runs on Room's executor with the signal attached, and its list resumes the
        // continuation.
        return CoroutinesRoom.execute(database, true, _cancellationSignal, _callable, continuation);
    }

    @Override
    public final Object deleteWorkouts(final ArrayList workouts, final Continuation continuation) {
        // InsertWorkoutsCallable writes the list through insertAdapter's INSERT OR REPLACE inside
        // its own transaction, so a stored row with a clashing key is overwritten.
        return CoroutinesRoom.execute(database, true, new InsertWorkoutsCallable(this, workouts), continuation);
    }

    @Override
    public final Object syncChanges(final DoubleBuffer input, final Continuation continuation) {
        // withTransaction runs SyncChangesCallable, built from this DAO and input, inside one Room
        // transaction, so all its database work commits or rolls back together.
        return RoomDatabaseKt.withTransaction(database, new SyncChangesCallable(this, input), continuation);
    }

    /**
     * Fills map in place: each key matching a ContentfulAssets id gets its AssetEntity, and other
     * keys stay null. An empty map returns before any query is built.
     */
    public final void loadContentAssets(@NonNull final ArrayMap<String, AssetEntity> map) {
        AssetEntity _tmpRelation;
        if (map.isEmpty()) {
            return;
        } else {
            // RelationUtil splits maps over 999 keys into chunks of at most 999, passes each chunk
            // to the consumer built from this DAO, and copies the filled chunks back into map.
            if (map.size() > 999) {
                // Too many keys for one statement: the relation is loaded in chunks
                final RestTimerFunction consumer = new RestTimerFunction(0, this);
                RelationUtil.recursiveFetchArrayMap(map, false, consumer);
                return;
            } else {
                // The columns are listed explicitly so the reads below can use fixed indexes 0 to
                // 3 for id, createdAt, updatedAt and link.
                StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
                final int _inputSize = map.size();
                // buildQuery is given the key count, the builder and the closing text, and returns
                // the query. The loop below binds the map's keys into it at indexes 1 to n.
                final RoomSQLiteQuery _statement = ColorSpaceHelper.buildQuery(_inputSize, stringBuilder, ")", _inputSize);
                int _argIndex = 1;
                final Iterator<String> _iterator = map.keySet().iterator();
                while (_iterator.hasNext()) {
                    final String _item = _iterator.next();
                    _statement.bindString(_argIndex, _item);
                    ++ _argIndex;
                }
                // When called from loadWorkoutsAndContent, this read runs inside that method's
                // transaction.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
                    // If the result has no id column, the method returns with every value left
                    // null, and the finally still closes the cursor.
                    if (_itemKeyIndex == -1) {
                        return;
                    }
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_itemKeyIndex);
                        // Only rows for requested keys are kept, and put overwrites the null
                        // placeholder for that key.
                        if (map.containsKey(_tmpKey)) {
                            String _tmpId = _cursor.getString(0);
                            final Long _tmp = _cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1));
                            final Date _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
                            Long _tmpUpdated = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                            final Date _tmpUpdatedAt = DateConverter.fromTimestamp(_tmpUpdated);
                            final String _tmpLink = _cursor.getString(3);
                            _tmpRelation = new AssetEntity(_tmpId, _tmpLink, _tmpCreatedAt, _tmpUpdatedAt);
                            map.put(_tmpKey, _tmpRelation);
                        }
                    }
                } finally {
                    _cursor.close();
                }
            }
        }
    }


    /**
     * Follows the same pattern as loadContentAssets for the Video table: it fills map in place,
     * returns at once when the map is empty, and leaves unmatched keys null.
     */
    public final void loadVideos(@NonNull final ArrayMap<String, VideoEntity> map) {
        VideoEntity _tmpRelation;
        if (map.isEmpty()) {
            return;
        } else {
            // Maps over 999 keys are fetched in chunks through RelationUtil, with a
            // DispatchingFunction consumer built from this DAO.
            if (map.size() > 999) {
                // Too many keys for one statement: the relation is loaded in chunks
                final DispatchingFunction consumer = new DispatchingFunction(0, this);
                RelationUtil.recursiveFetchArrayMap(map, false, consumer);
                return;
            } else {
                // The fixed column order gives indexes 0 to 5: id, createdAt, updatedAt, link,
                // portraitLink and landscapeLink.
                StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
                final int _inputSize = map.size();
                final RoomSQLiteQuery _statement = ColorSpaceHelper.buildQuery(_inputSize, stringBuilder, ")", _inputSize);
                int _argIndex = 1;
                final Iterator<String> _iterator = map.keySet().iterator();
                while (_iterator.hasNext()) {
                    final String _item = _iterator.next();
                    _statement.bindString(_argIndex, _item);
                    ++ _argIndex;
                }
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
                    if (_itemKeyIndex == -1) {
                        return;
                    }
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_itemKeyIndex);
                        if (map.containsKey(_tmpKey)) {
                            String _tmpId = _cursor.getString(0);
                            final Long _tmp = _cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1));
                            final Date _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
                            Long _tmpUpdated = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                            final Date _tmpUpdatedAt = DateConverter.fromTimestamp(_tmpUpdated);
                            final String _tmpLink = _cursor.getString(3);
                            String _tmpPortraitLink;
                            // portraitLink and landscapeLink are checked for NULL and read as
                            // null, while link at index 3 is read without a check.
                            if (_cursor.isNull(4)) {
                                _tmpPortraitLink = null;
                            } else {
                                _tmpPortraitLink = _cursor.getString(4);
                            }
                            String _tmpLandscapeLink;
                            if (_cursor.isNull(5)) {
                                _tmpLandscapeLink = null;
                            } else {
                                _tmpLandscapeLink = _cursor.getString(5);
                            }
                            // The constructor takes the three links before the two dates, unlike
                            // the column order of the query.
                            _tmpRelation = new VideoEntity(_tmpId, _tmpLink, _tmpPortraitLink, _tmpLandscapeLink, _tmpCreatedAt, _tmpUpdatedAt);
                            map.put(_tmpKey, _tmpRelation);
                        }
                    }
                } finally {
                    _cursor.close();
                }
            }
        }
    }


    /**
     * Follows the same pattern for WorkoutType rows: it fills map in place, runs no query on an
     * empty map, and leaves unmatched keys null.
     */
    public final void loadWorkoutTypes(@NonNull final ArrayMap<String, WorkoutTypeEntity> map) {
        WorkoutTypeEntity _tmpRelation;
        if (map.isEmpty()) {
            return;
        } else {
            // For maps over 999 keys, the consumer is cast to Function1, the block type
            // RelationUtil takes, and the keys are fetched in chunks.
            if (map.size() > 999) {
                // Too many keys for one statement: the relation is loaded in chunks
                final WorkoutFunction consumer = new WorkoutFunction(0, this);
                RelationUtil.recursiveFetchArrayMap(map, false, (kotlin.jvm.functions.Function1) consumer);
                return;
            } else {
                // Indexes 0 to 4 follow this column list: id, createdAt, updatedAt, title and
                // slug.
                StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`title`,`slug` FROM `WorkoutType` WHERE `id` IN (");
                final int _inputSize = map.size();
                final RoomSQLiteQuery _statement = ColorSpaceHelper.buildQuery(_inputSize, stringBuilder, ")", _inputSize);
                int _argIndex = 1;
                final Iterator<String> _iterator = map.keySet().iterator();
                while (_iterator.hasNext()) {
                    final String _item = _iterator.next();
                    _statement.bindString(_argIndex, _item);
                    ++ _argIndex;
                }
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
                    if (_itemKeyIndex == -1) {
                        return;
                    }
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_itemKeyIndex);
                        if (map.containsKey(_tmpKey)) {
                            String _tmpId = _cursor.getString(0);
                            // A NULL createdAt or updatedAt becomes a null Long and then a null
                            // Date through DateConverter.
                            final Long _tmp = _cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1));
                            final Date _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
                            Long _tmpUpdated = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                            final Date _tmpUpdatedAt = DateConverter.fromTimestamp(_tmpUpdated);
                            final String _tmpTitle = _cursor.getString(3);
                            final String _tmpSlug = _cursor.getString(4);
                            _tmpRelation = new WorkoutTypeEntity(_tmpId, _tmpCreatedAt, _tmpUpdatedAt, _tmpTitle, _tmpSlug);
                            map.put(_tmpKey, _tmpRelation);
                        }
                    }
                } finally {
                    _cursor.close();
                }
            }
        }
    }
}
