/*
 * A Room DAO for scenario teasers stored in the GarvoVio table, built on SyncRunner's sync.
 * upload, remove and download each run through CoroutinesRoom.execute with inTransaction true, and
 * each hands this DAO and its list to a callable. execute wraps the base sync in a Room
 * transaction through TeaserUpsertAction, so the writes of the whole sync commit or roll back
 * together.
 */
package app.scenarioteaser;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;


import app.contentsync.DoubleBuffer;
import app.media.TextBuilderHelper;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.List;


public final class ScenarioTeaserDaoImpl extends SyncRunner {

    public final ScenarioTeaserInsertAdapter teaserInsertAdapter;
    public final DateConverter typeConverter = new DateConverter();
    public final RoomDatabase database;

    public ScenarioTeaserDaoImpl(@NonNull ContentRoomDatabase database) {
        this.database = database;
        // The adapter is built with this DAO as its owner so that binding can reach typeConverter.
        this.teaserInsertAdapter = new ScenarioTeaserInsertAdapter(this, database);
    }

    @Override
    public final Object upload(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(
                this.database, true, new DeleteTeasersCallable(this, list), continuation);
    }

    @Override
    public final Object download(List list, Continuation continuation) {
        // Bind indexes start at 1, one per id, so the query needs one placeholder per list entry;
        // that count is what acquire receives. For example, the ids a and b are bound at indexes 1
        // and 2.
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM GarvoVio WHERE id in (");
        int count = ExecutorRegistration.appendPlaceholders(list, builder, ")");
        String sql = builder.toString();
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(sql, count);
        int index = 1;
        for (Object id : list) {
            // Each id is cast to String, so an entry of any other type throws ClassCastException.
            sqlQuery.bindString(index, (String) id);
            index++;
        }
        // The signal lets Room cancel the query when the calling coroutine is cancelled.
        CancellationSignal signal = new android.os.CancellationSignal();
        return CoroutinesRoom.execute(
                this.database, true, signal, new QueryTeasersCallable(this, sqlQuery), continuation);
    }

    @Override
    public final Object remove(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(
                this.database, true, new InsertTeasersCallable(this, list), continuation);
    }

    /**
     * The base class's sync, which the transaction below runs.
     */
    final Object superExecute(DoubleBuffer doubleBuffer, Continuation continuation) {
        return super.execute(doubleBuffer, continuation);
    }

    @Override
    public final Object execute(DoubleBuffer doubleBuffer, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(
                this.database, new TeaserUpsertAction(this, doubleBuffer), continuation);
    }

}
