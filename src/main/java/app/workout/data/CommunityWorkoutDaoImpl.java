/*
 * Reads and writes community workout rows of table dravalio through Room. Each public query builds
 * its SQL, binds its arguments to positions from 1, wraps the read in a Callable and hands it to
 * CoroutinesRoom.execute, which resumes the suspended caller through the given Continuation.
 * fetchWorkoutsByIds reads its rows in two passes: the first collects image and workout-type ids
 * as ArrayMap keys, fetchAssets and fetchWorkoutTypes fill those maps in place, and the second
 * builds each entity and pairs it with its related rows. InsertAdapterImpl writes entities,
 * turning Dates into millisecond timestamps through dateConverter and lists into strings through
 * listConverter.
 */
package app.workout.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;


import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import converters.DateConverter;
import converters.ListConverter;

import asset.AssetEntity;

import app.followalong.hero.VideoEntity;
import app.followalong.workouttype.WorkoutTypeEntity;

import app.contentsync.DoubleBuffer;

import app.author.ColorSpaceHelper;
import app.author.QueryHelper;

import app.scenarioteaser.ExecutorRegistration;

import text.StringBuilders;


import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommunityWorkoutDaoImpl extends CommunityWorkoutRepository {
    /**
     * Every query, transaction and the insertion adapter run against this one database, which the
     * constructor sets and nothing replaces.
     */
    public final RoomDatabase database;
    /**
     * Used only by InsertAdapterImpl.bind to turn the entity's Dates into timestamps; the read
     * paths call DateConverter.toDate statically instead.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Built once by the constructor on the same database, so inserts and queries share its
     * connection and transactions.
     */
    public final InsertAdapterImpl insertionAdapter;
    /**
     * Used by InsertAdapterImpl.bind to store each of the five list columns as a single string.
     */
    public final ListConverter listConverter = new ListConverter();

    public CommunityWorkoutDaoImpl(@NonNull RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new InsertAdapterImpl(__db);
    }

    /**
     * The value returned follows the Kotlin suspend convention: either Room's suspended marker or
     * the result itself. The true flag asks Room to run the callable inside a transaction, so its
     * database work commits or rolls back as one.
     */
    @Override
    public Object saveWorkouts(ArrayList entities, Continuation completion) {
        DeleteCommunityWorkoutsCallable deleteCommunityWorkoutsCallable = new DeleteCommunityWorkoutsCallable(this, entities);
        return CoroutinesRoom.execute(this.database, true, deleteCommunityWorkoutsCallable, completion);
    }

    @Override
    public Object saveImages(List<String> workoutIds, Continuation<? super List<CommunityWorkoutAndImage>> completion) {
        // The id list becomes an IN clause. _inputSize is the placeholder count the helper
        // reports, and the loop binds the ids in list order, e.g. ids [a, b, c] go to positions 1,
        // 2 and 3.
        final StringBuilder stringBuilder = StringBuilders.startingWith("SELECT * FROM dravalio WHERE id in (");
        int _inputSize = ExecutorRegistration.appendPlaceholders(workoutIds, stringBuilder, ")");
        final String _sql = stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String workoutId : workoutIds) {
            _statement.bindString(_argIndex, workoutId);
            _argIndex++;
        }
        // A fresh signal lets Room cancel the running query when the calling coroutine is
        // cancelled.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RoomDatabase db2 = this.database;
        WorkoutSummaryListCallable workoutSummaryListCallable = new WorkoutSummaryListCallable(this, _statement);
        return CoroutinesRoom.execute(db2, true, _cancellationSignal, workoutSummaryListCallable, completion);
    }

    @Override
    public Object fetchWorkout(String authorName, Continuation completion) {
        // Substring match on the author: "ann" matches the author names "Ann" and "Joanna". A % or
        // _ inside the argument also acts as a wildcard, because SQLite applies LIKE to the whole
        // built pattern.
        final String _sql = "SELECT * FROM dravalio WHERE authorName LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The helper is handed authorName for position 1, the query's only placeholder, and
        // returns the signal passed to execute.
        CancellationSignal _cancellationSignal = QueryHelper.bindArgAndSignal(_statement, 1, authorName);
        RoomDatabase db2 = this.database;
        WorkoutListCallable workoutListCallable = new WorkoutListCallable(this, _statement);
        return CoroutinesRoom.execute(db2, true, _cancellationSignal, workoutListCallable, completion);
    }

    @Override
    public Object fetchWorkoutsByIds(List<String> ids, Continuation<? super List<CommunityWorkoutAndImage>> completion) {
        // Same IN-clause build as in saveImages: one placeholder per id, bound at positions 1 to n
        // in list order.
        final StringBuilder stringBuilder = StringBuilders.startingWith("SELECT * FROM dravalio WHERE id in (");
        int _inputSize = ExecutorRegistration.appendPlaceholders(ids, stringBuilder, ")");
        final String _sql = stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String id : ids) {
            _statement.bindString(_argIndex, id);
            _argIndex++;
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<List<CommunityWorkoutAndImage>> callable = new Callable<List<CommunityWorkoutAndImage>>() {
            @Override
            @NonNull
            public List<CommunityWorkoutAndImage> call() {
                RoomDatabase appDatabase = CommunityWorkoutDaoImpl.this.database;
                // This read, both relation fetches and both passes run in one transaction, so the
                // workout rows and the asset and type rows they point to come from the same
                // database state.
                appDatabase.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(appDatabase, _statement, true);
                    try {
                        // Column positions are looked up by name once, before any row is read;
                        // getColumnIndexOrThrow throws if the table has no such column.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
                        int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
                        int _cursorIndexOfShowNewUntilDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showNewUntilDate");
                        int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutLevel");
                        int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
                        int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
                        int _cursorIndexOfHeroImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageId");
                        int _cursorIndexOfHeroVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "heroVideoId");
                        int _cursorIndexOfMainVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainVideoId");
                        int _cursorIndexOfWorkoutTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTypeId");
                        int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
                        int _cursorIndexOfBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyArea");
                        int _cursorIndexOfEquipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentIds");
                        int _cursorIndexOfEquipmentFilterIds = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentFilterIds");
                        int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
                        int _cursorIndexOfWorkoutFormatIds = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutFormatIds");
                        // Keys are related-row ids and values start as null; fetchAssets and
                        // fetchWorkoutTypes replace each value with the row they find. Repeated
                        // ids collapse into one key, so each related row is fetched once.
                        ArrayMap<String, AssetEntity> _collectionAssets = new ArrayMap<>();
                        ArrayMap<String, WorkoutTypeEntity> _collectionWorkoutType = new ArrayMap<>();
                        // First pass: collect the keys of the related rows.
                        while (_cursor.moveToNext()) {
                            String imageKey = _cursor.getString(_cursorIndexOfImageId);
                            _collectionAssets.put(imageKey, null);
                            // A null workoutTypeId adds no key, and the second pass skips the
                            // lookup for that row.
                            String workoutTypeKey = _cursor.isNull(_cursorIndexOfWorkoutTypeId) ? null : _cursor.getString(_cursorIndexOfWorkoutTypeId);
                            if (workoutTypeKey != null) {
                                _collectionWorkoutType.put(workoutTypeKey, null);
                            }
                        }
                        // Rewinds the cursor to before the first row, so the next moveToNext lands
                        // on row 0 again for the second pass.
                        _cursor.moveToPosition(-1);
                        // Both maps must be filled before the second pass reads from them; an id
                        // with no matching row keeps its null value.
                        CommunityWorkoutDaoImpl.this.fetchAssets(_collectionAssets);
                        CommunityWorkoutDaoImpl.this.fetchWorkoutTypes(_collectionWorkoutType);
                        // Sized to the row count, because the second pass adds exactly one result
                        // per row.
                        List<CommunityWorkoutAndImage> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String workoutId = _cursor.getString(_cursorIndexOfId);
                            // A null column stays null instead of becoming 0, so toDate receives
                            // null for a missing date.
                            Long createdAtValue = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                            Date createdAt = DateConverter.toDate(createdAtValue);
                            Long updatedAtValue = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                            Date updatedAt = DateConverter.toDate(updatedAtValue);
                            String name = _cursor.getString(_cursorIndexOfName);
                            String authorName = _cursor.getString(_cursorIndexOfAuthorName);
                            String overview = _cursor.getString(_cursorIndexOfOverview);
                            Long showNewUntilValue = _cursor.isNull(_cursorIndexOfShowNewUntilDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfShowNewUntilDate));
                            Date showNewUntilDate = DateConverter.toDate(showNewUntilValue);
                            int duration = _cursor.getInt(_cursorIndexOfDuration);
                            String level = _cursor.getString(_cursorIndexOfLevel);
                            String authorId = _cursor.isNull(_cursorIndexOfAuthorId) ? null : _cursor.getString(_cursorIndexOfAuthorId);
                            String imageId = _cursor.getString(_cursorIndexOfImageId);
                            String heroImageId = _cursor.getString(_cursorIndexOfHeroImageId);
                            String heroVideoId = _cursor.isNull(_cursorIndexOfHeroVideoId) ? null : _cursor.getString(_cursorIndexOfHeroVideoId);
                            String mainVideoId = _cursor.getString(_cursorIndexOfMainVideoId);
                            String workoutTypeId = _cursor.isNull(_cursorIndexOfWorkoutTypeId) ? null : _cursor.getString(_cursorIndexOfWorkoutTypeId);
                            String environment = _cursor.getString(_cursorIndexOfEnvironment);
                            // Each list column holds one string that ListConverter.toList turns
                            // back into a list; InsertAdapterImpl writes it with
                            // listConverter.fromList.
                            List bodyArea = ListConverter.toList(_cursor.getString(_cursorIndexOfBodyArea));
                            List equipmentIds = ListConverter.toList(_cursor.getString(_cursorIndexOfEquipmentIds));
                            List equipmentFilterIds = ListConverter.toList(_cursor.getString(_cursorIndexOfEquipmentFilterIds));
                            List links = ListConverter.toList(_cursor.getString(_cursorIndexOfLinks));
                            List workoutFormatIds = ListConverter.toList(_cursor.getString(_cursorIndexOfWorkoutFormatIds));
                            CommunityWorkoutEntity communityWorkoutEntity = new CommunityWorkoutEntity(workoutId, createdAt, updatedAt, name, authorName, overview, showNewUntilDate, duration, level, authorId, imageId, heroImageId, heroVideoId, mainVideoId, workoutTypeId, environment, bodyArea, equipmentIds, equipmentFilterIds, links, workoutFormatIds);
                            String assetKey = _cursor.getString(_cursorIndexOfImageId);
                            // The same image id that the first pass used as a key; the value is
                            // null if fetchAssets found no asset with that id.
                            AssetEntity tmpAssetsItem = _collectionAssets.get(assetKey);
                            String workoutTypeKey = _cursor.isNull(_cursorIndexOfWorkoutTypeId) ? null : _cursor.getString(_cursorIndexOfWorkoutTypeId);
                            // No workout type id means no lookup and a null type in the result.
                            WorkoutTypeEntity tmpWorkoutTypeItem = workoutTypeKey != null ? _collectionWorkoutType.get(workoutTypeKey) : null;
                            _result.add(new CommunityWorkoutAndImage(communityWorkoutEntity, tmpAssetsItem, tmpWorkoutTypeItem));
                        }
                        // Marked successful only after both passes finish; if anything throws
                        // first, endTransaction below rolls the transaction back.
                        appDatabase.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Hands the statement back to Room's pool; the finally blocks close the
                        // cursor and release the statement before the transaction ends, whether
                        // the read succeeds or throws.
                        _statement.release();
                    }
                } finally {
                    appDatabase.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, _cancellationSignal, callable, completion);
    }

    @Override
    public Object fetchWorkoutByKey(String id, Continuation completion) {
        // Selects at most one workout by id; WorkoutDetailCallable reads the result from the bound
        // statement.
        final String _sql = "SELECT * FROM dravalio WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binds id to the single placeholder and returns the signal that makes the query
        // cancellable.
        CancellationSignal _cancellationSignal = QueryHelper.bindArgAndSignal(_statement, 1, id);
        RoomDatabase db2 = this.database;
        WorkoutDetailCallable workoutDetailCallable = new WorkoutDetailCallable(this, _statement);
        return CoroutinesRoom.execute(db2, true, _cancellationSignal, workoutDetailCallable, completion);
    }

    @Override
    public Object deleteWorkouts(ArrayList entities, Continuation completion) {
        // Runs in a transaction like saveWorkouts, so the callable's changes apply together or not
        // at all.
        DeleteWorkoutsCallable deleteWorkoutsCallable = new DeleteWorkoutsCallable(this, entities);
        return CoroutinesRoom.execute(this.database, true, deleteWorkoutsCallable, completion);
    }

    @Override
    public Object performSync(DoubleBuffer buffer, Continuation completion) {
        // RoomDatabaseKt.withTransaction runs the block as a suspend call inside one transaction,
        // so all of its work on the buffer's data commits together or not at all.
        ResultMapper resultMapper = new ResultMapper(0, this, buffer);
        return RoomDatabaseKt.withTransaction(this.database, resultMapper, completion);
    }

    /**
     * Fills assetsMap in place: each key is an asset id and its value becomes the matching
     * AssetEntity. A key with no matching row keeps its value, so callers must expect null.
     */
    public final void fetchAssets(@NonNull ArrayMap<String, AssetEntity> assetsMap) {
        if (assetsMap.isEmpty()) {
            return;
        }
        // Large key sets are split and fetched in batches.
        if (assetsMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(assetsMap, false, new DaoRelationLoader(0, this));
            return;
        }
        StringBuilder _stringBuilder = StringBuilders.startingWith("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
        int _inputSize = assetsMap.keySet().size();
        // The statement gets one placeholder per key; the loop binds the keys in the map's
        // iteration order, at positions 1 to n.
        RoomSQLiteQuery _statement = ColorSpaceHelper.buildQuery(_inputSize, _stringBuilder, ")", _inputSize);
        int _argIndex = 1;
        for (String item : assetsMap.keySet()) {
            _statement.bindString(_argIndex, item);
            _argIndex++;
        }
        // Read without a transaction of its own; in fetchWorkoutsByIds it runs inside the caller's
        // transaction.
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column no row can be matched to a key, so the map is left as it was;
            // the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                String key = _cursor.getString(_itemKeyIndex);
                // Only ids the caller asked for are stored; a row for any other id is ignored.
                if (assetsMap.containsKey(key)) {
                    // Columns are read by position, which matches the SELECT list: 0 id, 1
                    // createdAt, 2 updatedAt, 3 link.
                    String id2 = _cursor.getString(0);
                    Long createdAtValue = _cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1));
                    Date createdAt = DateConverter.toDate(createdAtValue);
                    Long updatedAtValue = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    Date updatedAt = DateConverter.toDate(updatedAtValue);
                    String link = _cursor.getString(3);
                    // The constructor takes link before the dates, unlike the SELECT order.
                    assetsMap.put(key, new AssetEntity(id2, link, createdAt, updatedAt));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same fill-in-place pattern as fetchAssets, for video rows keyed by video id; keys with no
     * match keep their value.
     */
    public final void fetchVideos(@NonNull ArrayMap<String, VideoEntity> videosMap) {
        if (videosMap.isEmpty()) {
            return;
        }
        // Large key sets are split and fetched in batches.
        if (videosMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(videosMap, false, new VideoLinkLoader(this));
            return;
        }
        // Six columns, read by position below: 0 id, 1 createdAt, 2 updatedAt, 3 link, 4
        // portraitLink, 5 landscapeLink.
        StringBuilder _stringBuilder = StringBuilders.startingWith("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
        int _inputSize = videosMap.keySet().size();
        RoomSQLiteQuery _statement = ColorSpaceHelper.buildQuery(_inputSize, _stringBuilder, ")", _inputSize);
        int _argIndex = 1;
        for (String item : videosMap.keySet()) {
            _statement.bindString(_argIndex, item);
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                String key = _cursor.getString(_itemKeyIndex);
                if (videosMap.containsKey(key)) {
                    String id2 = _cursor.getString(0);
                    Long createdAtValue = _cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1));
                    Date createdAt = DateConverter.toDate(createdAtValue);
                    Date updatedAt = DateConverter.toDate(_cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2)));
                    String link = _cursor.getString(3);
                    // The portrait and landscape links may be null; the main link is read as is.
                    String portraitLink = _cursor.isNull(4) ? null : _cursor.getString(4);
                    String landscapeLink = _cursor.isNull(5) ? null : _cursor.getString(5);
                    // The constructor takes the three links before the two dates.
                    videosMap.put(key, new VideoEntity(id2, link, portraitLink, landscapeLink, createdAt, updatedAt));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same fill-in-place pattern as fetchAssets, for workout type rows keyed by type id;
     * fetchWorkoutsByIds relies on it to attach each workout's type.
     */
    public final void fetchWorkoutTypes(@NonNull ArrayMap<String, WorkoutTypeEntity> workoutTypeMap) {
        if (workoutTypeMap.isEmpty()) {
            return;
        }
        // Large key sets are split and fetched in batches.
        if (workoutTypeMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(workoutTypeMap, false, new WorkoutTypeLoader(this));
            return;
        }
        // Read by position below: 0 id, 1 createdAt, 2 updatedAt, 3 title, 4 slug;
        // WorkoutTypeEntity takes them in this same order.
        StringBuilder _stringBuilder = StringBuilders.startingWith("SELECT `id`,`createdAt`,`updatedAt`,`title`,`slug` FROM `WorkoutType` WHERE `id` IN (");
        int _inputSize = workoutTypeMap.keySet().size();
        RoomSQLiteQuery _statement = ColorSpaceHelper.buildQuery(_inputSize, _stringBuilder, ")", _inputSize);
        int _argIndex = 1;
        for (String item : workoutTypeMap.keySet()) {
            _statement.bindString(_argIndex, item);
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                String key = _cursor.getString(_itemKeyIndex);
                if (workoutTypeMap.containsKey(key)) {
                    String id2 = _cursor.getString(0);
                    Long createdAtValue = _cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1));
                    Date createdAt = DateConverter.toDate(createdAtValue);
                    Long updatedAtValue = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    Date updatedAt = DateConverter.toDate(updatedAtValue);
                    String title = _cursor.getString(3);
                    String slug = _cursor.getString(4);
                    workoutTypeMap.put(key, new WorkoutTypeEntity(id2, createdAt, updatedAt, title, slug));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Room compiles createQuery's SQL into a statement and calls bind once for each entity
     * inserted through this adapter.
     */
    public final class InsertAdapterImpl extends EntityInsertionAdapter<CommunityWorkoutEntity> {
        public InsertAdapterImpl(RoomDatabase __db) {
            super(__db);
        }

        @Override
        @NonNull
        public String createQuery() {
            // With OR REPLACE, a row that would break a uniqueness constraint replaces the
            // existing row instead of failing the insert. The 21 placeholders match the 21 columns
            // in order.
            return "INSERT OR REPLACE INTO `DravaLio` (`id`,`createdAt`,`updatedAt`,`name`,`authorName`,`overview`,`showNewUntilDate`,`duration`,`workoutLevel`,`authorId`,`imageId`,`heroImageId`,`heroVideoId`,`mainVideoId`,`workoutTypeId`,`environment`,`bodyArea`,`equipmentIds`,`equipmentFilterIds`,`links`,`workoutFormatIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(@NonNull SupportSQLiteStatement statement, @NonNull CommunityWorkoutEntity entity) {
            // Positions follow the column list in createQuery: 1 id through 21 workoutFormatIds.
            statement.bindString(1, entity.getId());
            Long createdAtTimestamp = CommunityWorkoutDaoImpl.this.dateConverter.toTimestamp(entity.getCreatedAt());
            // A null Date converts to a null timestamp and is stored as SQL NULL; the read path
            // turns it back into a null Date.
            if (createdAtTimestamp == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, createdAtTimestamp.longValue());
            }
            Long updatedAtTimestamp = CommunityWorkoutDaoImpl.this.dateConverter.toTimestamp(entity.getUpdatedAt());
            if (updatedAtTimestamp == null) {
                statement.bindNull(3);
            } else {
                statement.bindLong(3, updatedAtTimestamp.longValue());
            }
            statement.bindString(4, entity.getName());
            statement.bindString(5, entity.getAuthorName());
            statement.bindString(6, entity.getOverview());
            Long showNewUntilTimestamp = CommunityWorkoutDaoImpl.this.dateConverter.toTimestamp(entity.getShowNewUntilDate());
            if (showNewUntilTimestamp == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, showNewUntilTimestamp.longValue());
            }
            // The Int duration is widened to a long for SQLite's integer binding.
            statement.bindLong(8, entity.getDuration());
            statement.bindString(9, entity.getLevel());
            // authorId, heroVideoId and workoutTypeId are the nullable text columns, so each gets
            // an explicit NULL bind; the other text columns are bound as they are.
            if (entity.getAuthorId() == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, entity.getAuthorId());
            }
            statement.bindString(11, entity.getImageId());
            statement.bindString(12, entity.getHeroImageId());
            if (entity.getHeroVideoId() == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, entity.getHeroVideoId());
            }
            statement.bindString(14, entity.getMainVideoId());
            if (entity.getWorkoutTypeId() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, entity.getWorkoutTypeId());
            }
            statement.bindString(16, entity.getEnvironment());
            // Each list is stored as one string made by listConverter.fromList;
            // ListConverter.toList reverses it when rows are read.
            String _tmp = CommunityWorkoutDaoImpl.this.listConverter.fromList(entity.getBodyArea());
            statement.bindString(17, _tmp);
            String _tmp2 = CommunityWorkoutDaoImpl.this.listConverter.fromList(entity.getEquipmentIds());
            statement.bindString(18, _tmp2);
            String _tmp3 = CommunityWorkoutDaoImpl.this.listConverter.fromList(entity.getEquipmentFilterIds());
            statement.bindString(19, _tmp3);
            String _tmp4 = CommunityWorkoutDaoImpl.this.listConverter.fromList(entity.getLinks());
            statement.bindString(20, _tmp4);
            String _tmp5 = CommunityWorkoutDaoImpl.this.listConverter.fromList(entity.getWorkoutFormatIds());
            statement.bindString(21, _tmp5);
        }
    }
}
