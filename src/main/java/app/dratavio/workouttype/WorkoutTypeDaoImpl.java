package app.dratavio.workouttype;

import kotlin.coroutines.Continuation;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import room.DbUtils;
import room.RoomHelper;
import room.SqlQuery;

import converters.DateConverter;

import app.author.QueryHelper;

import app.contentsync.DoubleBuffer;

import app.media.TextBuilderHelper;

import roomutil.PlaceholderUtils;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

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
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM workouttype WHERE title LIKE '%' || ? || '%'");
        CancellationSignal signal = QueryHelper.bindArgAndSignal(query, 1, str);
        return DbUtils.query(this.database, false, signal, new WorkoutTypesByTitleCallable(this, query), getWorkoutTypesForQueryContinuation);
    }

    @Override
    public final Object performSync(DoubleBuffer localItemCache, Continuation saveContinuation) {
        WorkoutTypeUpsertFunction fun = new WorkoutTypeUpsertFunction(this, localItemCache);
        return RoomHelper.withTransaction(this.database, fun, saveContinuation);
    }

    @Override
    public final Object removeItems(ArrayList arrayList, Continuation syncItemsContinuation) {
        return DbUtils.execute(this.database, new WorkoutTypesDeleteCallable(this, arrayList), syncItemsContinuation);
    }

    @Override
    public final Object upsertItems(ArrayList arrayList, Continuation syncItemsContinuation) {
        return DbUtils.execute(this.database, new WorkoutTypeInsertCallable(this, arrayList), syncItemsContinuation);
    }

    @Override
    public final Object updateItems(ArrayList arrayList, ItemUpdateCallback itemUpdateCallback) {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM workouttype WHERE id in (");
        int size = arrayList.size();
        PlaceholderUtils.appendPlaceholders(size, builder);
        builder.append(")");
        SqlQuery query = SqlQuery.acquire(size, builder.toString());
        int i = 1;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            query.bindString(i, str);
            i++;
        }
        return DbUtils.query(this.database, false, new CancellationSignal(), new WorkoutTypesByIdsCallable(this, query), itemUpdateCallback);
    }
}
