package app.equipment2;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;
import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import converters.DateConverter;
import androidx.room.util.StringUtil;
import app.media.TextBuilderHelper;


import java.util.ArrayList;

public final class EquipmentFilterDao extends ItemSyncer {
    public final ContentRoomDatabase database;
    public final DateConverter converters = new DateConverter();
    public final EquipmentFilterInsertAdapter insertAdapter;

    public EquipmentFilterDao(@NonNull ContentRoomDatabase contentRoomDatabase) {
        this.database = contentRoomDatabase;
        this.insertAdapter = new EquipmentFilterInsertAdapter(this, contentRoomDatabase);
    }

    @Override
    public final Object insertEntries(ArrayList arrayList, Continuation itemSyncContinuation) {
        DeleteByIdsCallable deleteByIdsCallable = new DeleteByIdsCallable(this, arrayList);
        return CoroutinesRoom.execute(this.database, true, deleteByIdsCallable, itemSyncContinuation);
    }

    @Override
    public final Object resolveConflicts(ArrayList arrayList, SyncBatch syncBatch) {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM workoutequipmentfilter WHERE id in (");
        int size = arrayList.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int i2 = 1;
        for (String str : (ArrayList<String>) arrayList) {
            query.bindString(i2, str);
            i2++;
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        QueryEquipmentFiltersCallable queryEquipmentFiltersCallable = new QueryEquipmentFiltersCallable(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryEquipmentFiltersCallable, syncBatch);
    }

    @Override
    public final Object deleteEntries(ArrayList arrayList, Continuation itemSyncContinuation) {
        UpsertCallable upsertCallable = new UpsertCallable(this, arrayList);
        return CoroutinesRoom.execute(this.database, true, upsertCallable, itemSyncContinuation);
    }

    @Override
    public final Object sync(DoubleBuffer doubleBuffer, Continuation saveContinuation) {
        UpsertTransaction upsertTransaction = new UpsertTransaction(this, doubleBuffer);
        return RoomDatabaseKt.withTransaction(this.database, upsertTransaction, saveContinuation);
    }
}
