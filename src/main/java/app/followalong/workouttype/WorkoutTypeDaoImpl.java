/*
 * Implements the SyncProcessor operations against the workouttype table: searching by title,
 * fetching by ids, inserting, deleting and running a whole sync. Each method wraps its SQL work in
 * one of the Callable classes and hands it to Room's coroutine helpers with the caller's
 * continuation, so these methods act as suspending function bodies. The converters and
 * insertionAdapter fields are shared with those callables, which read them through their dao
 * reference.
 */
package app.followalong.workouttype;

import kotlin.coroutines.Continuation;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import converters.DateConverter;

import app.author.QueryHelper;

import app.contentsync.DoubleBuffer;

import app.media.TextBuilderHelper;

import androidx.room.util.StringUtil;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;


import java.util.ArrayList;
import java.util.Iterator;


public final class WorkoutTypeDaoImpl extends SyncProcessor {
    public final DateConverter converters = new DateConverter();
    public final ContentRoomDatabase database;
    public final WorkoutTypeInsertAdapter insertionAdapter;

    public WorkoutTypeDaoImpl(@NonNull ContentRoomDatabase contentRoomDatabase) {
        this.database = contentRoomDatabase;
        this.insertionAdapter = new WorkoutTypeInsertAdapter(this, contentRoomDatabase);
    }

    @Override
    public final Object fetchPage(String str, Continuation getWorkoutTypesForQueryContinuation) {
        // Substring match: with str "run", the pattern becomes '%run%' and matches a title such as
        // "Morning Run", since SQLite's LIKE ignores ASCII case.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workouttype WHERE title LIKE '%' || ? || '%'", 1);
        CancellationSignal signal = QueryHelper.bindArgAndSignal(query, 1, str);
        // The signal lets Room cancel the read when the calling coroutine is cancelled; false
        // means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, new WorkoutTypesByTitleCallable(this, query), getWorkoutTypesForQueryContinuation);
    }

    @Override
    public final Object performSync(DoubleBuffer localItemCache, Continuation saveContinuation) {
        WorkoutTypeUpsertFunction fun = new WorkoutTypeUpsertFunction(this, localItemCache);
        // withTransaction wraps the whole sync, so a failure partway rolls back every write made
        // by the upsert function.
        return RoomDatabaseKt.withTransaction(this.database, fun, saveContinuation);
    }

    @Override
    public final Object removeItems(ArrayList arrayList, Continuation syncItemsContinuation) {
        return CoroutinesRoom.execute(this.database, true, new WorkoutTypesDeleteCallable(this, arrayList), syncItemsContinuation);
    }

    @Override
    public final Object upsertItems(ArrayList arrayList, Continuation syncItemsContinuation) {
        return CoroutinesRoom.execute(this.database, true, new WorkoutTypeInsertCallable(this, arrayList), syncItemsContinuation);
    }

    @Override
    public final Object updateItems(ArrayList arrayList, Continuation itemUpdateCallback) {
        // Builds one placeholder per id: for three ids the SQL ends in "id in (?,?,?)" and the ids
        // are bound to positions 1 to 3 in list order.
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM workouttype WHERE id in (");
        int size = arrayList.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        int i = 1;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            query.bindString(i, str);
            i++;
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new WorkoutTypesByIdsCallable(this, query), itemUpdateCallback);
    }
}
