/*
 * Room implementation of the WorkoutSyncer operations for the workoutformat table: fetch by ids,
 * insert, delete by ids, and a sync step that runs in one transaction. Each operation builds its
 * SQL or helper object here and hands a Callable or Function1 to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction, which run it off the caller's thread and resume the given
 * continuation. The database, insert adapter and DateConverter are created once, and the helper
 * classes reach them through these fields.
 */
package contentful.workout;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;


import app.media.TextBuilderHelper;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;
import converters.DateConverter;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import java.util.ArrayList;

public final class WorkoutFormatDao_Impl extends WorkoutSyncer {
    public final RoomDatabase database;
    public final WorkoutFormatInsertAdapter insertAdapter;
    /**
     * Shared by WorkoutFormatInsertAdapter and WorkoutFormatQueryCallable for turning Date fields
     * into timestamps and back.
     */
    public final DateConverter converters = new DateConverter();

    public WorkoutFormatDao_Impl(@NonNull ContentRoomDatabase contentRoomDatabase) {
        this.database = contentRoomDatabase;
        this.insertAdapter = new WorkoutFormatInsertAdapter(this, contentRoomDatabase);
    }

    @Override // contentful.workout.WorkoutSyncer
    public final Object fetchEntries(ArrayList arrayList, Continuation continuation) {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM workoutformat WHERE id in (");
        int size = arrayList.size();
        // One placeholder per id, so the argument count equals the list size; three ids give in
        // (?,?,?).
        StringUtil.appendPlaceholders(newStringBuilder, size);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.append(")").toString(), size);
        int i10 = 1;
        // Ids are bound in list order starting at index 1.
        for (String str : (ArrayList<String>) arrayList) {
            acquire.bindString(i10, str);
            i10++;
        }
        // A read, so the transaction flag is false; WorkoutFormatQueryCallable releases the
        // acquired query when it finishes.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new WorkoutFormatQueryCallable(this, acquire), continuation);
    }

    @Override // contentful.workout.WorkoutSyncer
    public final Object insertEntries(ArrayList arrayList, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertWorkoutFormatsCallable(this, arrayList), continuation);
    }

    @Override // contentful.workout.WorkoutSyncer
    public final Object syncItems(DoubleBuffer doubleBuffer, Continuation saveContinuation) {
        // withTransaction runs the WorkoutFormatInsertTransaction block inside one transaction
        // that commits only if the block completes without throwing.
        return RoomDatabaseKt.withTransaction(this.database, new WorkoutFormatInsertTransaction(this, doubleBuffer), saveContinuation);
    }

    @Override // contentful.workout.WorkoutSyncer
    public final Object deleteEntries(ArrayList arrayList, Continuation continuation) {
        // A write, so the transaction flag is true; the callable opens its own transaction as
        // well.
        return CoroutinesRoom.execute(this.database, true, new DeleteWorkoutFormatsCallable(this, arrayList), continuation);
    }
}
