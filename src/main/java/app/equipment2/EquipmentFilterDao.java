package app.equipment2;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;
import app.database.AppDatabase;
import app.database.DbUtils;
import app.database.RoomHelper;
import app.database.SqlQuery;
import converters.DateConverter;
import app.database.util.PlaceholderUtils;
import app.media.TextBuilderHelper;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import java.util.ArrayList;

public final class EquipmentFilterDao extends ItemSyncer {
    public final AppDatabase database;
    public final DateConverter converters = new DateConverter();
    public final EquipmentFilterInsertAdapter insertAdapter;

    public EquipmentFilterDao(@NonNull ContentRoomDatabase contentRoomDatabase) {
        this.database = contentRoomDatabase;
        this.insertAdapter = new EquipmentFilterInsertAdapter(this, contentRoomDatabase);
    }

    @Override
    public final Object insertEntries(ArrayList arrayList, Continuation itemSyncContinuation) {
        DeleteByIdsCallable deleteByIdsCallable = new DeleteByIdsCallable(this, arrayList);
        return DbUtils.execute(this.database, deleteByIdsCallable, itemSyncContinuation);
    }

    @Override
    public final Object resolveConflicts(ArrayList arrayList, SyncBatch syncBatch) {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM workoutequipmentfilter WHERE id in (");
        int size = arrayList.size();
        PlaceholderUtils.appendPlaceholders(size, newStringBuilder);
        newStringBuilder.append(")");
        final SqlQuery query = SqlQuery.acquire(size, newStringBuilder.toString());
        int i2 = 1;
        for (String str : (ArrayList<String>) arrayList) {
            query.bindString(i2, str);
            i2++;
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        QueryEquipmentFiltersCallable queryEquipmentFiltersCallable = new QueryEquipmentFiltersCallable(this, query);
        return DbUtils.query(this.database, false, cancellationSignal, queryEquipmentFiltersCallable, syncBatch);
    }

    @Override
    public final Object deleteEntries(ArrayList arrayList, Continuation itemSyncContinuation) {
        UpsertCallable upsertCallable = new UpsertCallable(this, arrayList);
        return DbUtils.execute(this.database, upsertCallable, itemSyncContinuation);
    }

    @Override
    public final Object sync(DoubleBuffer doubleBuffer, Continuation saveContinuation) {
        UpsertTransaction upsertTransaction = new UpsertTransaction(this, doubleBuffer);
        return RoomHelper.withTransaction(this.database, upsertTransaction, saveContinuation);
    }
}
