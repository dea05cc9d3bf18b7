/*
 * Room data access for the plan table. Each public query acquires or receives a query, binds its
 * arguments and hands a callable to CoroutinesRoom, which runs it and resumes the given
 * continuation. fillImages and fillVideos are shared by those callables: each takes a map of ids
 * with placeholder values and fills in the matching ContentfulAssets or Video rows. Sync work goes
 * through performSync, deletePlans and insertPlans, all of which run as transactions on the same
 * database.
 */
package app.plan2;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.collection.ArrayMap;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.coroutines.Continuation;


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.author.ColorSpaceHelper;
import app.author.QueryHelper;
import app.media.TextBuilderHelper;
import app.scenarioteaser.ExecutorRegistration;

import app.contentsync.DoubleBuffer;

import app.followalong.hero.VideoEntity;

import asset.AssetEntity;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;
import converters.ListConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PlanDaoImpl extends PlanSyncer {
    /**
     * This is the same ContentRoomDatabase passed to the constructor. The callables reach into it
     * directly for queries and transactions.
     */
    public final RoomDatabase database;
    public final DateConverter dateConverter = new DateConverter();
    public final ListConverter listConverter = new ListConverter();
    public final PlanInsertionAdapter insertionAdapter;

    public PlanDaoImpl(@NonNull ContentRoomDatabase contentRoomDatabase) {
        this.database = contentRoomDatabase;
        // The insertion adapter is built with this DAO and the same database.
        this.insertionAdapter = new PlanInsertionAdapter(this, contentRoomDatabase);
    }

    @Override
    public final Object getAllPlans(Continuation workoutOverviewListContinuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `plan`", 0);
        // The second argument (false) runs the callable outside a transaction. The query is
        // released by AllPlansCallable itself.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new AllPlansCallable(this, query), workoutOverviewListContinuation);
    }

    @Override
    public final Object getPlanWithAssets(String id, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `plan` WHERE id = ?", 1);
        // The id is bound to the single placeholder before execution. PlanByIdCallable, which runs
        // in a transaction, returns null when no plan has that id.
        return CoroutinesRoom.execute(this.database, true, QueryHelper.bindAndCreateSignal(query, 1, id), new PlanByIdCallable(this, query), continuation);
    }

    @Override
    public final Object getPlansByWorkout(String pattern, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `plan` WHERE workoutIds LIKE ?", 1);
        // The pattern is bound as given, so any LIKE wildcards must already be in it.
        return CoroutinesRoom.execute(this.database, true, QueryHelper.bindAndCreateSignal(query, 1, pattern), new PlanSingleOrNullQuery(this, query), continuation);
    }

    @Override
    public final Object getPlansWithImage(SupportSQLiteQuery sourceQuery, Continuation continuation) {
        // The caller supplies the whole query. PlanPagingCallable tolerates any subset of plan
        // columns.
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new PlanPagingCallable(this, sourceQuery), continuation);
    }

    @Override
    public final Object getPlan(String id, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `plan` WHERE id = ?", 1);
        return CoroutinesRoom.execute(this.database, true, QueryHelper.bindAndCreateSignal(query, 1, id), new PlanSingleQuery(this, query), continuation);
    }

    @Override
    public final Object getPlans(List<String> list, Continuation<? super List<PlanAndImage>> continuation) {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM `plan` WHERE id in (");
        // The returned placeholder count sizes the query's argument array, and each id is then
        // bound at positions 1 through n in list order.
        int size = ExecutorRegistration.appendPlaceholders(list, builder, ")");
        String sql = builder.toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, size);
        int index = 1;
        for (String id : list) {
            query.bindString(index, id);
            index++;
        }
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new PlanListQuery(this, query), (Continuation) continuation);
    }

    /**
     * Fills the map in place: for each requested id that has a ContentfulAssets row, the
     * placeholder value is replaced by an AssetEntity. Ids with no row keep their old value.
     */
    public final void fillImages(@NonNull ArrayMap<String, AssetEntity> assets) {
        if (!assets.isEmpty()) {
            // 999 is SQLite's default limit on bound parameters. With, for example, 1200 ids,
            // RelationUtil.recursiveFetchArrayMap splits the map into smaller batches and hands
            // each to the callback instead of building one IN query.
            if (assets.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(assets, false, new AthleteResultsUpdater(0, this));
                return;
            }
            StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
            Set<String> keySet = assets.keySet();
            int size = keySet.size();
            RoomSQLiteQuery query = ColorSpaceHelper.createQuery(size, builder, ")", size);
            Iterator iterator = keySet.iterator();
            int index = 1;
            while (true) {
                Iterator keys = iterator;
                if (!keys.hasNext()) {
                    break;
                }
                // Ids are bound in key-set iteration order. Any order works, because rows are
                // matched back by id rather than by position.
                query.bindString(index, (String) keys.next());
                index++;
            }
            Cursor cursor = DBUtil.query(this.database, query, false);
            try {
                // If the id column is absent, the map is left unchanged.
                int keyColumn = CursorUtil.getColumnIndex(cursor, "id");
                if (keyColumn != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyColumn);
                        // The check skips any row whose id was not requested, so put only ever
                        // overwrites an existing key.
                        if (assets.containsKey(key)) {
                            // The fixed indexes 0 to 3 follow the SELECT list: id, createdAt,
                            // updatedAt, link.
                            String assetId = cursor.getString(0);
                            Long createdAtValue;
                            if (cursor.isNull(1)) {
                                createdAtValue = null;
                            } else {
                                createdAtValue = Long.valueOf(cursor.getLong(1));
                            }
                            Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                            Long updatedAtValue;
                            if (cursor.isNull(2)) {
                                updatedAtValue = null;
                            } else {
                                updatedAtValue = Long.valueOf(cursor.getLong(2));
                            }
                            Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                            // The AssetEntity constructor takes link second, before the dates,
                            // which differs from the column order.
                            assets.put(key, new AssetEntity(assetId, cursor.getString(3), createdAt, updatedAt));
                        }
                    }
                }
            } finally {
                // The cursor is closed even if a read throws. The map may then be only partly
                // filled.
                cursor.close();
            }
        }
    }

    /**
     * Works like fillImages but against the Video table: each requested id that has a row gets a
     * VideoEntity in place of its placeholder.
     */
    public final void fillVideos(@NonNull ArrayMap<String, VideoEntity> videos) {
        if (!videos.isEmpty()) {
            // Over 999 ids, the map is fetched in batches through the callback, just as in
            // fillImages.
            if (videos.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(videos, false, new RelationLoadHandler(this));
                return;
            }
            StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
            Set<String> keySet = videos.keySet();
            int size = keySet.size();
            RoomSQLiteQuery query = ColorSpaceHelper.createQuery(size, builder, ")", size);
            Iterator iterator = keySet.iterator();
            int index = 1;
            while (true) {
                Iterator keys = iterator;
                if (!keys.hasNext()) {
                    break;
                }
                query.bindString(index, (String) keys.next());
                index++;
            }
            Cursor cursor = DBUtil.query(this.database, query, false);
            try {
                // Without an id column no row can be matched, so the map stays as it was.
                int keyColumn = CursorUtil.getColumnIndex(cursor, "id");
                if (keyColumn != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyColumn);
                        if (videos.containsKey(key)) {
                            // The indexes 0 to 5 follow the SELECT list: id, createdAt, updatedAt,
                            // link, portraitLink, landscapeLink.
                            String videoId = cursor.getString(0);
                            Long createdAtValue;
                            if (cursor.isNull(1)) {
                                createdAtValue = null;
                            } else {
                                createdAtValue = Long.valueOf(cursor.getLong(1));
                            }
                            Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                            Long updatedAtValue;
                            if (cursor.isNull(2)) {
                                updatedAtValue = null;
                            } else {
                                updatedAtValue = Long.valueOf(cursor.getLong(2));
                            }
                            Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                            String link = cursor.getString(3);
                            String portraitLink;
                            // portraitLink and landscapeLink may be NULL, while link is read
                            // directly.
                            if (cursor.isNull(4)) {
                                portraitLink = null;
                            } else {
                                portraitLink = cursor.getString(4);
                            }
                            String landscapeLink = null;
                            if (!cursor.isNull(5)) {
                                landscapeLink = cursor.getString(5);
                            }
                            // The VideoEntity constructor takes the three links before the two
                            // dates.
                            videos.put(key, new VideoEntity(videoId, link, portraitLink, landscapeLink, createdAt, updatedAt));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public final Object deletePlans(ArrayList arrayList, Continuation planSyncerContinuation) {
        // The callable compiles its own DELETE and wraps it in its own begin and end transaction.
        return CoroutinesRoom.execute(this.database, true, new DeletePlansCallable(this, arrayList), planSyncerContinuation);
    }

    @Override
    public final Object performSync(DoubleBuffer doubleBuffer, Continuation saveContinuation) {
        // withTransaction runs the whole PlanWithRelationsMapper for this buffer as one
        // transaction, so a failure inside it rolls back all of its writes.
        return RoomDatabaseKt.withTransaction(this.database, new PlanWithRelationsMapper(this, doubleBuffer), saveContinuation);
    }

    // The ids the sync deletes, as deletePlans removes them.
    @Override
    public final Object removePlans(ArrayList arrayList, Continuation planSyncerContinuation) {
        return deletePlans(arrayList, planSyncerContinuation);
    }

    @Override
    public final Object insertPlans(ArrayList arrayList, Continuation planSyncerContinuation) {
        // Bulk insertion runs through PlanBulkInsertCallable in a transaction.
        return CoroutinesRoom.execute(this.database, true, new PlanBulkInsertCallable(this, arrayList), planSyncerContinuation);
    }
}
