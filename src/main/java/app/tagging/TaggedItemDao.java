/*
 * Room data access for tagged items. It inserts or replaces rows, deletes by id, fetches one item
 * by id and fetches many items with their assets and metadata. Each public query builds a callable
 * and runs it through CoroutinesRoom, with the continuation as the suspend point. fillAssets and
 * fillMetadata are bulk relation loaders: FindAllCallable calls them while it holds an open cursor
 * and a transaction. runSync wraps the base-class sync in a Room transaction.
 */
package app.tagging;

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

import androidx.room.util.StringUtil;

import app.contentsync.DoubleBuffer;

import converters.DateConverter;

import app.media.TextBuilderHelper;

import app.scenarioteaser.ExecutorRegistration;

import sync.MetaDataEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TaggedItemDao extends TaggedItemSyncer {
    public final RoomDatabase database;
    /**
     * One shared converter between epoch timestamps and dates, used by this DAO, its insert
     * adapter and the callables.
     */
    public final DateConverter converter = new DateConverter();

    /**
     * Used by UpsertCallable; Room calls bind once per entity against the statement from
     * createQuery.
     */
    public final EntityInsertionAdapter<TaggedItemEntity> insertAdapter;

    public TaggedItemDao(@NonNull RoomDatabase db) {
        database = db;
        insertAdapter = new EntityInsertionAdapter<TaggedItemEntity>(db) {
            @Override
            @NonNull
            public final String createQuery() {
                // REPLACE means an existing row with the same id is overwritten instead of causing
                // a conflict.
                return ("INSERT OR REPLACE INTO `TaggedItem` (`id`,`createdAt`,`updatedAt`,`tag`,`itemId`,`imageOverride`,`titleOverride`) VALUES (?,?,?,?,?,?,?)");
            }

            @Override
            public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TaggedItemEntity item) {
                // The bind positions 1 to 7 must follow the column order in createQuery.
                statement.bindString(1, item.getId());
                converter.getClass();
                Long timestamp = DateConverter.toTimestamp(item.getCreatedAt());
                if (timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, timestamp);
                }
                converter.getClass();
                Long timestamp2 = DateConverter.toTimestamp(item.getUpdatedAt());
                if (timestamp2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp2);
                }
                String tag = item.getTag();
                if (tag == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tag);
                }
                // Id and item id are bound with bindString and have no null branch, so both must
                // be non-null.
                statement.bindString(5, item.getItem());
                String imageOverride = item.getImageOverride();
                if (imageOverride == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, imageOverride);
                }
                String titleOverride = item.getTitleOverride();
                if (titleOverride == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, titleOverride);
                }
            }
        };
    }

    /**
     * This query will delete all the entities from the list in the where clause.
     */
    @Override
    public final Object removeStaleItems(ArrayList list, Continuation continuation) {
        // True runs the callable on Room's transaction executor; the callable also opens its own
        // transaction.
        DeleteCallable callable = new DeleteCallable(this, list);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * This query will fetch the tagged item with the provided id.
     */
    @Override
    public final Object fetchAsset(String str, Continuation contArg) {
        // Despite the method name, this reads a tagged item, not an asset, and yields null when
        // the id is absent.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM taggeditem WHERE id == ?", 1);
        query.bindString(1, str);
        // Lets the query be cancelled if the calling coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        FindByIdCallable callable = new FindByIdCallable(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, contArg);
    }

    /**
     * This query will fetch all items for the provided ids.
     */
    @Override
    public final Object fetchImageAssets(List list, Continuation communityWorkoutDetails) {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM taggeditem WHERE id in (");
        // The returned count sizes the query's bind slots, and the loop below binds one id per
        // slot in list order.
        int argCount = ExecutorRegistration.appendPlaceholders(list, builder, ")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), argCount);
        int i = 1;
        for (String id : (List<String>) list) {
            query.bindString(i, id);
            i++;
        }
        CancellationSignal signal = new CancellationSignal();
        FindAllCallable callable = new FindAllCallable(this, query);
        // Runs in transaction mode so that FindAllCallable's nested relation queries run on the
        // transaction executor.
        return CoroutinesRoom.execute(database, true, signal, callable, communityWorkoutDetails);
    }

    /**
     * This query will insert all entities in the list.
     */
    @Override
    public final Object saveItems(ArrayList arrayList, Continuation continuation) {
        // The whole list is written in one transaction, so either all items are saved or none are.
        UpsertCallable callable = new UpsertCallable(this, arrayList);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * The base class's sync, which the transaction below runs.
     */
    final Object superRunSync(DoubleBuffer data, Continuation continuation) {
        // Gives a path to the base class's runSync that skips this override. Calling runSync on
        // this object instead would start another transaction around the sync.
        return super.runSync(data, continuation);
    }

    @Override
    public final Object runSync(DoubleBuffer data, Continuation continuation) {
        // Every write the sync makes inside the lambda commits or rolls back together.
        return RoomDatabaseKt.withTransaction(database,
                new ProgressLambda(0, this, data), continuation);
    }

    /**
     * This query will fill the provided image items data.
     */
    public final void fillAssets(@NonNull ArrayMap<String, AssetEntity> images) {
        DateConverter dateConverter = converter;
        Set<String> keys = images.keySet();
        // No keys means nothing to look up, so no query runs.
        if (keys.isEmpty()) {
            return;
        }
        // SQLite's default limit is 999 bound variables. Room's helper splits the map into chunks
        // of at most 999, so 1500 keys become 999 + 501, and it calls this method back for each
        // chunk.
        if (images.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(images, false, map -> {
                fillAssets(map);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }

        // The select list order fixes the positions used below: 0 is id, 1 createdAt, 2 updatedAt,
        // 3 link.
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(builder.toString(), size);
        int i = 1;
        // Each key is bound in keySet order, one per placeholder; values returned by the query are
        // matched back by id, not by position.
        for (String key : keys) {
            sqlQuery.bindString(i, key);
            i++;
        }
        Cursor query = DBUtil.query(database, sqlQuery, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex != -1) {
                while (query.moveToNext()) {
                    String string = query.getString(columnIndex);
                    // Only keys that were requested are filled; ids with no row keep their null
                    // value.
                    if (images.containsKey(string)) {
                        dateConverter.getClass();
                        // The constructor takes id, link, createdAt, updatedAt, which differs from
                        // the select order, so the positions are picked one by one.
                        images.put(string, new AssetEntity(query.getString(0),
                                query.getString(3), DateConverter.fromTimestamp(query.isNull(1) ? null : query.getLong(1)), DateConverter.fromTimestamp(query.isNull(2) ? null : query.getLong(2))));
                    }
                }
            }
            // The cursor is closed on success here and on failure in the catch, which rethrows the
            // original error.
            query.close();
        } catch (Throwable th) {
            query.close();
            throw th;
        }
    }

    /**
     * This query will fill the provided metadata.
     */
    public final void fillMetadata(@NonNull ArrayMap<String, MetaDataEntity> metadata) {
        Set<String> keys = metadata.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Same chunking as fillAssets: more than 999 keys are split and this method is called back
        // once per chunk.
        if (metadata.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(metadata, false, map -> {
                fillMetadata(map);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }

        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`contentType` FROM `Metadata` WHERE `id` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(builder.toString(), size);
        int i = 1;
        for (String key : keys) {
            sqlQuery.bindString(i, key);
            i++;
        }
        Cursor query = DBUtil.query(database, sqlQuery, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex != -1) {
                while (query.moveToNext()) {
                    String string = query.getString(columnIndex);
                    if (metadata.containsKey(string)) {
                        // Position 0 is id and 1 is contentType, matching the select list above.
                        metadata.put(string, new MetaDataEntity(query.getString(0),
                                query.getString(1)));
                    }
                }
            }
            query.close();
        } catch (Throwable th) {
            query.close();
            throw th;
        }
    }
}
