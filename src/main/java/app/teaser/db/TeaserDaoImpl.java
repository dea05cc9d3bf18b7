/*
 * Provides Room storage for teasers. It writes and deletes rows of the Teaser table, reads teasers
 * by id, and runs the base class's sync inside one database transaction. insertAdapter maps each
 * TeaserEntity onto the thirteen insert columns, binding optional strings as SQL NULL. getTeasers
 * builds and binds an IN query, then hands it to LoadTeasersCallable. prefetchAssets fills a map
 * keyed by asset id with rows from ContentfulAssets, splitting large maps into chunks.
 */
package app.teaser.db;

import kotlin.Unit;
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

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;
import app.scenarioteaser.ExecutorRegistration;
import app.media.TextBuilderHelper;

import asset.AssetEntity;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room code of TeaserSyncer over the Teaser table; each teaser's three images are read from
 * ContentfulAssets.
 */
public final class TeaserDaoImpl extends TeaserSyncer {
    public final RoomDatabase db;
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Built once in the constructor and reused by every insertItems call.
     */
    public final EntityInsertionAdapter<TeaserEntity> insertAdapter;

    public TeaserDaoImpl(@NonNull RoomDatabase database) {
        db = database;
        // The per-gender CTA data and image ids are optional and bind NULL when absent. id, type,
        // title, subtitle and the main image id go through bindString, which rejects null, so they
        // must be present.
        insertAdapter = new EntityInsertionAdapter<TeaserEntity>(database) {
            @Override
            @NonNull
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `Teaser` (`id`,`createdAt`,`updatedAt`,`teaserType`,`title`,`subtitle`,`ctaData`,`femaleCtaData`,`maleCtaData`,`showCtaButton`,`imageId`,`femaleImageId`,`maleImageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TeaserEntity entity) {
                statement.bindString(1, entity.getId());
                Long createdAt = DateConverter.toTimestamp(entity.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, createdAt);
                }
                Long updatedAt = DateConverter.toTimestamp(entity.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, updatedAt);
                }
                statement.bindString(4, entity.getTeaserType());
                statement.bindString(5, entity.getTitle());
                statement.bindString(6, entity.getSubtitle());
                bindNullable(statement, 7, entity.getCtaData());
                bindNullable(statement, 8, entity.getFemaleCtaData());
                bindNullable(statement, 9, entity.getMaleCtaData());
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                statement.bindLong(10, entity.getShowCtaButton() ? 1L : 0L);
                statement.bindString(11, entity.getImageId());
                bindNullable(statement, 12, entity.getFemaleImageId());
                bindNullable(statement, 13, entity.getMaleImageId());
            }
        };
    }

    /**
     * bindString does not accept null, so a null value is bound as SQL NULL instead.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Deletes the teasers whose ids are in the list.
     */
    @Override
    public final Object deleteItems(ArrayList list, Continuation continuation) {
        // Runs through Room's write path (the true flag) and resumes the continuation once
        // DeleteTeasersCallable has run.
        return CoroutinesRoom.execute(db, true, new DeleteTeasersCallable(this, list), continuation);
    }

    /**
     * Inserts or replaces every teaser in the list.
     */
    @Override
    public final Object insertItems(ArrayList list, Continuation continuation) {
        // Writes the whole list in one transaction, so a throw before setTransactionSuccessful
        // rolls back every row. Unit is returned because the suspend signature expects it.
        return CoroutinesRoom.execute(db, true, () -> {
            db.beginTransaction();
            try {
                insertAdapter.insert((List<TeaserEntity>) list);
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Same query as getTeasers.
     */
    @Override
    public final Object fetchAssets(List ids, Continuation continuation) {
        return getTeasers(ids, continuation);
    }

    /**
     * Fetches the teasers with the provided ids, each with its images.
     */
    @Override
    public final Object getTeasers(List ids, Continuation continuation) {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM teaser WHERE id in (");
        // The count this returns sizes the pooled query. Each id then binds to its own index, 1 to
        // n in list order.
        int argCount = ExecutorRegistration.appendPlaceholders(ids, builder, ")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), argCount);
        int i = 1;
        for (String id : (List<String>) ids) {
            query.bindString(i, id);
            i++;
        }
        // Runs with a fresh CancellationSignal, so cancelling the coroutine can stop the query
        // while it runs.
        return CoroutinesRoom.execute(db, true, new CancellationSignal(), new LoadTeasersCallable(this, query), continuation);
    }

    /**
     * The base class's sync, which the transaction below runs.
     */
    final Object superProcess(DoubleBuffer buffer, Continuation continuation) {
        // Calls TeaserSyncer.process directly. Calling process here would reach the override below
        // and open withTransaction again.
        return super.process(buffer, continuation);
    }

    @Override
    public final Object process(DoubleBuffer buffer, Continuation continuation) {
        // withTransaction commits only if the lambda completes, so a failed sync leaves the tables
        // as they were. cont is the continuation inside the transaction.
        return RoomDatabaseKt.withTransaction(db, cont -> superProcess(buffer, (Continuation) cont), continuation);
    }

    /**
     * Fills the map's values with the assets of its keys; a key without an asset keeps null.
     */
    public final void prefetchAssets(@NonNull ArrayMap<String, AssetEntity> assets) {
        Set<String> keys = assets.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // SQLite's default limit is 999 bound variables, so a larger map is split by RelationUtil
        // into smaller maps, each filled by a recursive call. For example, 2500 keys become three
        // chunks, none over 999.
        if (assets.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(assets, false, map -> {
                prefetchAssets(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        int i = 1;
        for (String key : keys) {
            query.bindString(i, key);
            i++;
        }
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // If the result has no id column, the method returns without writing any value.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String id = cursor.getString(columnIndex);
                // Only ids already in the map are written, so rows never add new keys.
                if (assets.containsKey(id)) {
                    // Reads columns by position, matching the SELECT order id, createdAt,
                    // updatedAt, link. The link is the second constructor argument, and NULL
                    // timestamps become null dates.
                    assets.put(id, new AssetEntity(cursor.getString(0), cursor.getString(3),
                            DateConverter.fromTimestamp(cursor.isNull(1) ? null : cursor.getLong(1)),
                            DateConverter.fromTimestamp(cursor.isNull(2) ? null : cursor.getLong(2))));
                }
            }
        } finally {
            // Closes the cursor and releases the pooled query even when reading throws.
            cursor.close();
            query.release();
        }
    }
}
