/*
 * Reads and writes LibraryExercise rows through Room on a ContentRoomDatabase, and loads one
 * exercise together with its related image assets and videos. Writes go through insertionAdapter,
 * which binds each entity into an INSERT OR REPLACE statement and is run inside a transaction by
 * ExerciseInsertTask. The other entry points hand callables to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction, so they run as suspending work and return through a Kotlin
 * Continuation. loadExercise reads the exercise row and gathers every referenced image and video
 * id into ArrayMaps. It then fills those maps with loadAssets and loadVideos and builds a
 * LibraryExerciseAndContent from them.
 */
package app.exercise2;

import kotlin.coroutines.Continuation;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;
import app.scenarioteaser.ExecutorRegistration;
import app.author.ColorSpaceHelper;
import app.author.QueryHelper;
import app.followalong.hero.VideoEntity;
import app.contentsync.DoubleBuffer;

import converters.DateConverter;
import converters.ListConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import asset.AssetEntity;
import androidx.collection.ArrayMap;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ExerciseDao_Impl extends ExerciseSyncer {

    /**
     * Turns the bodyAreas list into the single string stored in column 15 and back again. The
     * conversion is done by static ListConverter methods, and the instance is only dereferenced.
     */
    public final ListConverter listConverter;
    public final ContentRoomDatabase database;
    /**
     * Binds one LibraryExerciseEntity per row; ExerciseInsertTask calls its insert inside a
     * transaction.
     */
    public final EntityInsertionAdapter insertionAdapter;
    public final DateConverter dateConverter;

    public ExerciseDao_Impl(@NonNull final ContentRoomDatabase appDatabase_Impl) {
        this.dateConverter = new DateConverter();
        this.listConverter = new ListConverter();
        this.database = appDatabase_Impl;
        this.insertionAdapter = new EntityInsertionAdapter(appDatabase_Impl) {
            @Override
            @NonNull
            public final String createQuery() {
                // OR REPLACE deletes any existing row that breaks a uniqueness constraint with the
                // new one before inserting, so saving content again overwrites it instead of
                // failing. The 15 placeholders follow the column list in order and match the bind
                // positions 1 to 15 below.
                return "INSERT OR REPLACE INTO `LibraryExercise` (`id`,`createdAt`,`updatedAt`,`name`,`transcript`,`rawExerciseType`,`rawGarneBex`,`femaleImageId`,`femaleMotionVideoId`,`femaleExplanationVideoId`,`maleImageId`,`maleMotionVideoId`,`maleExplanationVideoId`,`equipmentId`,`bodyAreas`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(@NonNull SupportSQLiteStatement sqliteStatementImpl, @NonNull Object obj) {
                // Nullable fields are checked and bound with bindNull; the rest go straight to
                // bindString. For example, a null femaleExplanationVideoId leaves position 10 as
                // SQL NULL.
                LibraryExerciseEntity entityR = (LibraryExerciseEntity) obj;
                sqliteStatementImpl.bindString(1, entityR.getId());
                ExerciseDao_Impl dao = ExerciseDao_Impl.this;
                // getClass() only dereferences the converter, because toTimestamp is static. A
                // null createdAt gives a null Long, which binds NULL at position 2.
                dao.dateConverter.getClass();
                Long l = DateConverter.toTimestamp(entityR.getCreatedAt());
                if (l == null) {
                    sqliteStatementImpl.bindNull(2);
                } else {
                    sqliteStatementImpl.bindLong(2, l.longValue());
                }
                dao.dateConverter.getClass();
                Long l2 = DateConverter.toTimestamp(entityR.getUpdatedAt());
                if (l2 == null) {
                    sqliteStatementImpl.bindNull(3);
                } else {
                    sqliteStatementImpl.bindLong(3, l2.longValue());
                }
                sqliteStatementImpl.bindString(4, entityR.getName());
                sqliteStatementImpl.bindString(5, entityR.getTranscript());
                sqliteStatementImpl.bindString(6, entityR.getRawExerciseType());
                // rawGarneBex is optional, so position 7 may be NULL.
                String str = entityR.getRawGarneBex();
                if (str == null) {
                    sqliteStatementImpl.bindNull(7);
                } else {
                    sqliteStatementImpl.bindString(7, str);
                }
                sqliteStatementImpl.bindString(8, entityR.getFemaleImageId());
                sqliteStatementImpl.bindString(9, entityR.getFemaleMotionVideoId());
                String str2 = entityR.getFemaleExplanationVideoId();
                if (str2 == null) {
                    sqliteStatementImpl.bindNull(10);
                } else {
                    sqliteStatementImpl.bindString(10, str2);
                }
                sqliteStatementImpl.bindString(11, entityR.getMaleImageId());
                sqliteStatementImpl.bindString(12, entityR.getMaleMotionVideoId());
                String str3 = entityR.getMaleExplanationVideoId();
                if (str3 == null) {
                    sqliteStatementImpl.bindNull(13);
                } else {
                    sqliteStatementImpl.bindString(13, str3);
                }
                // equipmentId is optional, so position 14 may be NULL.
                String str4 = entityR.getEquipmentId();
                if (str4 == null) {
                    sqliteStatementImpl.bindNull(14);
                } else {
                    sqliteStatementImpl.bindString(14, str4);
                }
                dao.listConverter.getClass();
                // The list is stored as one string from ListConverter.fromList, and loadExercise
                // reads it back with ListConverter.toList.
                sqliteStatementImpl.bindString(15, ListConverter.fromList(entityR.getBodyAreas()));
            }
        };
    }

    /**
     * Fills the caller's map in place, replacing each key's null placeholder with the AssetEntity
     * whose id matches. Keys with no matching ContentfulAssets row keep a null value, and
     * loadExercise passes that null on to the result.
     */
    public final void loadAssets(@NonNull final ArrayMap<String, AssetEntity> map) {
        Set<String> keySet = map.keySet();
        // If there are no keys, exit
        if (keySet.isEmpty()) {
            // An empty map needs no query, which happens when no row referenced an asset.
            return;
        }

        // Too many keys to bind in a single query.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new ViewModelCallback(0, this));
            return;
        }

        final StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
        int mapKeyCount = keySet.size();
        final RoomSQLiteQuery queryStatementImpl = ColorSpaceHelper.buildQuery(mapKeyCount, newStringBuilder, ")", mapKeyCount);

        // Bind indexes start at 1 and follow key-set order, so keys a, b and c fill the three IN
        // placeholders as 1, 2 and 3.
        int keyIndex = 1;
        Iterator<String> keysIterator = keySet.iterator();
        while (true) {
            Iterator<String> arrayIterator2 = keysIterator;
            if (!arrayIterator2.hasNext()) {
                break;
            }
            final String key = (String) arrayIterator2.next();
            queryStatementImpl.bindString(keyIndex, key);
            keyIndex++;
            keysIterator = arrayIterator2;
        }

        // The query runs on the caller's thread; loadExercise calls this from inside its own
        // transaction.
        final Cursor cursor = DBUtil.query(this.database, queryStatementImpl, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            // getColumnIndex returns -1 when the column is absent; the method then returns with
            // the map unchanged, and the finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String id = cursor.getString(columnIndex);
                // Only ids that were asked for are stored; put replaces the null placeholder for
                // that key.
                if (map.containsKey(id)) {
                    String fetchedId = cursor.getString(0);
                    Long fetchedCdAt = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                    dateConverter.getClass();
                    Date createdAt = DateConverter.toDate(fetchedCdAt);
                    // A NULL timestamp column becomes a null Date, in the same way as createdAt.
                    Date date = DateConverter.toDate(cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2)));
                    String fetchedLink = cursor.getString(3);
                    map.put(id, new AssetEntity(fetchedId, fetchedLink, createdAt, date));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Works like loadAssets, but against the Video table. The link is read directly, while
     * portraitLink and landscapeLink may be NULL.
     */
    public final void loadVideos(@NonNull final ArrayMap<String, VideoEntity> map) {
        Set<String> keySet = map.keySet();
        // If there are no keys, exit
        if (keySet.isEmpty()) {
            return;
        }

        // Too many keys to bind in a single query.
        if (map.size() > 999) {
            // VideoLoadAction calls loadVideos again for each smaller map of at most 999 keys.
            RelationUtil.recursiveFetchArrayMap(map, false, new VideoLoadAction(this));
            return;
        }

        final StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
        int mapKeyCount = keySet.size();
        final RoomSQLiteQuery queryStatementImpl = ColorSpaceHelper.buildQuery(mapKeyCount, newStringBuilder, ")", mapKeyCount);

        int keyIndex = 1;
        Iterator<String> keysIterator = keySet.iterator();
        while (true) {
            Iterator<String> arrayIterator2 = keysIterator;
            if (!arrayIterator2.hasNext()) {
                break;
            }
            final String key = (String) arrayIterator2.next();
            queryStatementImpl.bindString(keyIndex, key);
            keyIndex++;
            keysIterator = arrayIterator2;
        }

        final Cursor cursor = DBUtil.query(this.database, queryStatementImpl, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            // If there is no id column, nothing is filled and the cursor is still closed by the
            // finally block.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String fetchedId = cursor.getString(columnIndex);
                if (map.containsKey(fetchedId)) {
                    String fetchedId2 = cursor.getString(0);
                    Long fetchedTimestamp1 = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                    dateConverter.getClass();
                    Date date1 = DateConverter.toDate(fetchedTimestamp1);
                    Long fetchedTimestamp2 = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                    Date date2 = DateConverter.toDate(fetchedTimestamp2);
                    String link = cursor.getString(3);
                    String portraitLink = cursor.isNull(4) ? null : cursor.getString(4);
                    String landscapeLink = cursor.isNull(5) ? null : cursor.getString(5);
                    // VideoEntity takes id, link, portraitLink, landscapeLink, then both dates,
                    // which is not the column order, so reordering these arguments changes
                    // meaning.
                    map.put(fetchedId, new VideoEntity(fetchedId2, link, portraitLink, landscapeLink, date1, date2));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertEntities(ArrayList entities, Continuation callback) {
        // Passes the list to a LibraryExerciseDeleter callable. CoroutinesRoom.execute runs it
        // with inTransaction set to true, and the result or a suspension marker is returned as
        // Object.
        final LibraryExerciseDeleter callable = new LibraryExerciseDeleter(this, entities);
        return CoroutinesRoom.execute(this.database, true, callable, callback);
    }

    @Override
    public final Object insertAsset(Continuation listContinuation) {
        // The query has no bind arguments and selects every LibraryExercise row;
        // LibraryExerciseListCallableCopy consumes the statement.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM libraryexercise", 0);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new LibraryExerciseListCallableCopy(this, statement), listContinuation);
    }

    @Override
    public final Object insertVideos(final List ids, final Continuation idsContinuation) {
        final StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM libraryexercise WHERE id in (");
        // appendPlaceholders writes the IN list and returns the argument count given to acquire.
        // The loop then binds the ids as 1 to n in list order, so ["x","y"] fills two
        // placeholders.
        final int argCount = ExecutorRegistration.appendPlaceholders(ids, newStringBuilder, ")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(newStringBuilder.toString(), argCount);
        int i = 1;
        for (String value : (List<String>) ids) {
            statement.bindString(i, value);
            i++;
        }
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new LibraryExerciseListCallable(this, statement), idsContinuation);
    }

    @Override
    public final Object loadExercise(final String id, final Continuation<? super LibraryExerciseAndContent> continuation) {
        // Returns null through the continuation when no row matches the id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM libraryexercise WHERE id = ?", 1);
        // The id is bound as argument 1. The returned CancellationSignal goes to
        // CoroutinesRoom.execute so that cancelling the coroutine can cancel the query.
        final CancellationSignal bindArgAndSignal = QueryHelper.bindArgAndSignal(statement, 1, id);
        return CoroutinesRoom.execute(this.database, true, bindArgAndSignal, new Callable<LibraryExerciseAndContent>() {
            @Override
            public final LibraryExerciseAndContent call() {
                final RoomSQLiteQuery queryStatementImpl = statement;
                ExerciseDao_Impl dao = ExerciseDao_Impl.this;

                ContentRoomDatabase database_Impl = dao.database;
                DateConverter dateConverter = dao.dateConverter;
                // The exercise row and the asset and video lookups all run in one transaction, so
                // they see the same database state.
                database_Impl.beginTransaction();
                try {
                    Cursor query = DBUtil.query(database_Impl, queryStatementImpl, true, null);
                    try {
                        // getColumnIndexOrThrow throws if a column is missing, which here would
                        // abort the transaction without committing.
                        int idColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int createdAtColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                        int updatedAtColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                        int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int transcriptColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "transcript");
                        int rawExerciseTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "rawExerciseType");
                        int rawTopLiftColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "rawGarneBex");
                        int femaleImageIdColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "femaleImageId");
                        int femaleMotionVideoIdColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "femaleMotionVideoId");
                        int femaleExplanationVideoIdColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "femaleExplanationVideoId");
                        int maleImageIdColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "maleImageId");
                        int maleMotionVideoIdColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "maleMotionVideoId");
                        int maleExplanationVideoIdColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "maleExplanationVideoId");
                        int equipmentIdColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "equipmentId");
                        int bodyAreasColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "bodyAreas");
                        // There is one map per reference column: map for the female image asset,
                        // map2 and map3 for the female motion and explanation videos, map4 for the
                        // male image asset, and map5 and map6 for the male motion and explanation
                        // videos.
                        final ArrayMap<String, AssetEntity> map = new ArrayMap<>();
                        final ArrayMap<String, VideoEntity> map2 = new ArrayMap<>();
                        final ArrayMap<String, VideoEntity> map3 = new ArrayMap<>();
                        final ArrayMap<String, AssetEntity> map4 = new ArrayMap<>();
                        final ArrayMap<String, VideoEntity> map5 = new ArrayMap<>();
                        final ArrayMap<String, VideoEntity> map6 = new ArrayMap<>();
                        // Collect the related keys first, then load the related rows in bulk.
                        while (query.moveToNext()) {
                            map.put(query.getString(femaleImageIdColumnIndex), null);
                            map2.put(query.getString(femaleMotionVideoIdColumnIndex), null);
                            final String key;
                            // Explanation video ids may be NULL, so only non-null ids are
                            // collected and no NULL key is queried.
                            if (query.isNull(femaleExplanationVideoIdColumnIndex)) {
                                key = null;
                            } else {
                                key = query.getString(femaleExplanationVideoIdColumnIndex);
                            }
                            if (key != null) {
                                map3.put(key, null);
                            }
                            map4.put(query.getString(maleImageIdColumnIndex), null);
                            map5.put(query.getString(maleMotionVideoIdColumnIndex), null);
                            final String key2;
                            if (query.isNull(maleExplanationVideoIdColumnIndex)) {
                                key2 = null;
                            } else {
                                key2 = query.getString(maleExplanationVideoIdColumnIndex);
                            }
                            if (key2 != null) {
                                map6.put(key2, null);
                            }
                        }
                        // After the key pass the cursor is moved back to before the first row; the
                        // entity read below positions it with moveToFirst.
                        query.moveToPosition(-1);
                        // Each map is filled by one batched query, or by several when it holds
                        // more than 999 keys. An empty map, such as map3 when no row has a female
                        // explanation video, issues no query.
                        dao.loadAssets(map);
                        dao.loadVideos(map2);
                        dao.loadVideos(map3);
                        dao.loadAssets(map4);
                        dao.loadVideos(map5);
                        dao.loadVideos(map6);
                        LibraryExerciseAndContent returnValue = null;
                        // Only the first row becomes the result, although keys were collected from
                        // every row.
                        if (query.moveToFirst()) {
                            String string = query.getString(idColumnIndex);
                            final Long key3;
                            if (query.isNull(createdAtColumnIndex)) {
                                key3 = null;
                            } else {
                                key3 = query.getLong(createdAtColumnIndex);
                            }
                            dateConverter.getClass();

                            final LibraryExerciseEntity item = new LibraryExerciseEntity(
                                    string,
                                    DateConverter.toDate(key3),
                                    DateConverter.toDate(query.isNull(updatedAtColumnIndex) ? null : Long.valueOf(query.getLong(updatedAtColumnIndex))),
                                    query.getString(nameColumnIndex),
                                    query.getString(transcriptColumnIndex),
                                    query.getString(rawExerciseTypeColumnIndex),
                                    query.isNull(rawTopLiftColumnIndex) ? null : query.getString(rawTopLiftColumnIndex),
                                    query.getString(femaleImageIdColumnIndex),
                                    query.getString(femaleMotionVideoIdColumnIndex),
                                    query.isNull(femaleExplanationVideoIdColumnIndex) ? null : query.getString(femaleExplanationVideoIdColumnIndex),
                                    query.getString(maleImageIdColumnIndex),
                                    query.getString(maleMotionVideoIdColumnIndex),
                                    query.isNull(maleExplanationVideoIdColumnIndex) ? null : query.getString(maleExplanationVideoIdColumnIndex),
                                    query.isNull(equipmentIdColumnIndex) ? null : query.getString(equipmentIdColumnIndex),
                                    ListConverter.toList(query.getString(bodyAreasColumnIndex))
                            );
                            // Lookups return null when the related row was not found, because the
                            // map keeps its null placeholder for that key.
                            final AssetEntity element = map.get(query.getString(femaleImageIdColumnIndex));
                            final VideoEntity element2 = map2.get(query.getString(femaleMotionVideoIdColumnIndex));
                            final String key4;
                            if (query.isNull(femaleExplanationVideoIdColumnIndex)) {
                                key4 = null;
                            } else {
                                key4 = query.getString(femaleExplanationVideoIdColumnIndex);
                            }
                            // The constructor takes the entity, then the female image, motion
                            // video and explanation video, then the male image, motion video and
                            // explanation video. An explanation slot is null when its id column is
                            // NULL.
                            returnValue = new LibraryExerciseAndContent(item, element, element2, key4 != null ? map3.get(key4) : null, map4.get(query.getString(maleImageIdColumnIndex)), map5.get(query.getString(maleMotionVideoIdColumnIndex)), query.isNull(maleExplanationVideoIdColumnIndex) ? null : map6.get(query.getString(maleExplanationVideoIdColumnIndex)));
                        }
                        // This line is reached only when nothing threw; otherwise endTransaction
                        // runs without a successful mark and the transaction rolls back.
                        database_Impl.setTransactionSuccessful();
                        return returnValue;
                    } finally {
                        // The cursor is closed and the statement released before the transaction
                        // ends.
                        query.close();
                        queryStatementImpl.release();
                    }
                } finally {
                    database_Impl.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateEntities(ArrayList entities, Continuation callback) {
        // ExerciseInsertTask writes the list through insertionAdapter inside its own transaction.
        ExerciseInsertTask callable = new ExerciseInsertTask(this, entities);
        return CoroutinesRoom.execute(this.database, true, callable, callback);
    }

    @Override
    public final Object sync(final DoubleBuffer request, final Continuation saveContinuation) {
        // withTransaction runs ExerciseQueryAction, which calls ExerciseSyncer.saveAll with this
        // DAO and the request, inside one suspending transaction.
        return RoomDatabaseKt.withTransaction(this.database, new ExerciseQueryAction(this, request), saveContinuation);
    }
}
