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

import app.author.ColorSpaceHelper;
import app.author.QueryHelper;

import community.CommunityWorkoutDetails;

import app.contentsync.DoubleBuffer;

import converters.DateConverter;

import app.media.TextBuilderHelper;

import app.garvovio.ExecutorRegistration;

import sync.MetaDataEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TaggedItemDao extends TaggedItemSyncer {
    public final RoomDatabase database;
    public final DateConverter converter = new DateConverter();

    public final EntityInsertionAdapter<TaggedItemEntity> insertAdapter;

    public TaggedItemDao(@NonNull RoomDatabase db) {
        database = db;
        insertAdapter = new EntityInsertionAdapter<TaggedItemEntity>(db) {
            @Override
            @NonNull
            public final String createQuery() {
                return ("INSERT OR REPLACE INTO `TaggedItem` (`id`,`createdAt`,`updatedAt`,`tag`,`itemId`,`imageOverride`,`titleOverride`) VALUES (?,?,?,?,?,?,?)");
            }

            @Override
            public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TaggedItemEntity item) {
                statement.bindString(1, item.entryId);
                converter.getClass();
                Long timestamp = DateConverter.toTimestamp(item.createdAt);
                if (timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, timestamp);
                }
                converter.getClass();
                Long timestamp2 = DateConverter.toTimestamp(item.updatedAt);
                if (timestamp2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp2);
                }
                String tag = item.tag;
                if (tag == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tag);
                }
                statement.bindString(5, item.item);
                String imageOverride = item.imageOverride;
                if (imageOverride == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, imageOverride);
                }
                String titleOverride = item.titleOverride;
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
        DeleteCallable callable = new DeleteCallable(this, list);
        return CoroutinesRoom.a(database, callable, continuation);
    }

    /**
     * This query will fetch the tagged item with the provided id.
     */
    @Override
    public final Object fetchAsset(String str, ContinuationArg contArg) {
        RoomSQLiteQuery query = RoomSQLiteQuery.i(1, "SELECT * FROM taggeditem WHERE id == ?");
        CancellationSignal signal = ColorSpaceHelper.bindStringAndCreateSignal(query, 1, str);
        FindByIdCallable callable = new FindByIdCallable(this, query);
        return CoroutinesRoom.execute(database, false, signal, callable, contArg);
    }

    /**
     * This query will fetch all items for the provided ids.
     */
    @Override
    public final Object fetchImageAssets(List list, CommunityWorkoutDetails dravaLioDetails) {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM taggeditem WHERE id in (");
        RoomSQLiteQuery query = RoomSQLiteQuery.i(ExecutorRegistration.appendPlaceholders(list, builder, ")"), builder.toString());
        int i = 1;
        for (String id : (List<String>) list) {
            query.bindString(i, id);
            i++;
        }
        CancellationSignal signal = new CancellationSignal();
        FindAllCallable callable = new FindAllCallable(this, query);
        return CoroutinesRoom.execute(database, true, signal, callable, dravaLioDetails);
    }

    /**
     * This query will insert all entities in the list.
     */
    @Override
    public final Object saveItems(ArrayList arrayList, Continuation continuation) {
        UpsertCallable callable = new UpsertCallable(this, arrayList);
        return CoroutinesRoom.a(database, callable, continuation);
    }

    @Override
    public final Object runSync(DoubleBuffer data, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(database,
                new ProgressLambda(0, this, data), continuation);
    }

    /**
     * This query will fill the provided image items data.
     */
    public final void fillAssets(@NonNull ArrayMap<String, AssetEntity> images) {
        DateConverter dateConverter = converter;
        Set<String> keys = images.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (images.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(images, false, new ActionDispatcher(0, this));
            return;
        }

        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
        int size = keys.size();
        RoomSQLiteQuery sqlQuery = QueryHelper.acquireWithPlaceholders(size, builder, ")", size);
        int i = 1;
        for (String key : keys) {
            sqlQuery.bindString(i, key);
            i++;
        }
        Cursor query = DBUtil.query(database, sqlQuery, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "");
            if (columnIndex != -1) {
                while (query.moveToNext()) {
                    String string = query.getString(columnIndex);
                    if (images.containsKey(string)) {
                        dateConverter.getClass();
                        images.put(string, new AssetEntity(query.getString(0),
                                query.getString(3), DateConverter.fromTimestamp(query.isNull(1) ? null : query.getLong(1)), DateConverter.fromTimestamp(query.isNull(2) ? null : query.getLong(2))));
                    }
                }
            }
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
        if (metadata.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(metadata, false, new ContentDispatcher(0, this));
            return;
        }

        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`contentType` FROM `Metadata` WHERE `id` IN (");
        int size = keys.size();
        RoomSQLiteQuery sqlQuery = QueryHelper.acquireWithPlaceholders(size, builder, ")", size);
        int i = 1;
        for (String key : keys) {
            sqlQuery.bindString(i, key);
            i++;
        }
        Cursor query = DBUtil.query(database, sqlQuery, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "");
            if (columnIndex != -1) {
                while (query.moveToNext()) {
                    String string = query.getString(columnIndex);
                    if (metadata.containsKey(string)) {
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
