/*
 * Room-backed data access for video rows on one ContentRoomDatabase. The constructor prepares an
 * insertion adapter that writes VideoEntity fields in column order. Each suspend-style method
 * wraps a Callable from this package and runs it through CoroutinesRoom or RoomDatabaseKt, passing
 * its Continuation along. saveItems deletes rows by id, removeItems inserts or replaces entities,
 * fetchSyncToken loads one video by id, and runSyncPhases runs a LambdaDispatcher inside a
 * transaction. The callables read __db, __insertAdapterOfVideoEntity and __converters directly, so
 * these fields are shared state.
 */
package app.followalong.hero;

import app.contentsync.DoubleBuffer;
import kotlin.coroutines.Continuation;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.author.QueryHelper;

import java.util.ArrayList;
import java.util.Date;

import converters.DateConverter;

public final class VideoDaoImpl extends SyncProcessor {
    public final ContentRoomDatabase __db;
    public final EntityInsertionAdapter __insertAdapterOfVideoEntity;
    /**
     * The adapter and QueryVideoByIdCallable share this converter, so timestamps are written and
     * read through the same conversion.
     */
    public final DateConverter __converters = new DateConverter();

    public VideoDaoImpl(@NonNull ContentRoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfVideoEntity = new EntityInsertionAdapter(appDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE replaces a row that conflicts on a unique key, so the batch does not
                // fail. SQLite table names ignore case, so `Video` here and video in the queries
                // name the same table.
                return "INSERT OR REPLACE INTO `Video` (`id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement sqliteStatement, @NonNull Object obj) {
                VideoEntity video = (VideoEntity) obj;
                // Indices 1 to 6 follow the column list in createQuery, so reordering either side
                // requires changing the other.
                sqliteStatement.bindString(1, video.getId());
                DateConverter dateConverter = VideoDaoImpl.this.__converters;
                Date date = video.getCreatedAt();
                dateConverter.getClass();
                Long timestamp = DateConverter.toTimestamp(date);
                // A date the converter turns into null is stored as SQL NULL, which the query side
                // checks with isNull before converting back.
                if (timestamp == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, timestamp.longValue());
                }
                Date date2 = video.getUpdatedAt();
                dateConverter.getClass();
                Long timestamp2 = DateConverter.toTimestamp(date2);
                if (timestamp2 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, timestamp2.longValue());
                }
                sqliteStatement.bindString(4, video.getLink());
                String str = video.getPortraitLink();
                if (str == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str);
                }
                String str2 = video.getLandscapeLink();
                if (str2 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, str2);
                }
            }
        };
    }

    @Override
    public final Object saveItems(ArrayList arrayList, Continuation videoCallback) {
        DeleteVideosCallable deleteVideosCallable = new DeleteVideosCallable(this, arrayList);
        // The true flag asks Room to run this callable in a transaction context. The callable also
        // opens its own transaction around the delete.
        return CoroutinesRoom.execute(this.__db, true, deleteVideosCallable, videoCallback);
    }

    @Override
    public final Object fetchSyncToken(String videoId, Continuation continuation) {
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE id = ?", 1);
        // The id is bound as the query's only argument, and the returned signal lets coroutine
        // cancellation stop the read.
        CancellationSignal signal = QueryHelper.bindArgAndSignal(_sql, 1, videoId);
        QueryVideoByIdCallable call = new QueryVideoByIdCallable(this, _sql);
        // A single read runs with false and no transaction, and the continuation receives a
        // VideoEntity or null.
        return CoroutinesRoom.execute(this.__db, false, signal, call, continuation);
    }

    @Override
    public final Object removeItems(ArrayList arrayList, Continuation videoCallback) {
        InsertVideosCallable insertVideosCallable = new InsertVideosCallable(this, arrayList);
        return CoroutinesRoom.execute(this.__db, true, insertVideosCallable, videoCallback);
    }

    @Override
    public final Object runSyncPhases(DoubleBuffer planWeekModel, Continuation continuation) {
        LambdaDispatcher dispatcher = new LambdaDispatcher(0, this, planWeekModel);
        // withTransaction runs the dispatcher as one transaction, so whatever it does on __db
        // commits or rolls back together.
        return RoomDatabaseKt.withTransaction(this.__db, dispatcher, continuation);
    }
}
