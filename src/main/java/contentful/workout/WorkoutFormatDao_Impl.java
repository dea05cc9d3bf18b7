package contentful.workout;

import B3.B_2;
import B3.D_2;
import B3.F_2;

import app.media.TextBuilderHelper;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;
import app.contentsync.SaveContinuation;
import app.converter.DateConverter;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import java.util.ArrayList;

public final class WorkoutFormatDao_Impl extends WorkoutSyncer {
    public final B_2 database;
    public final WorkoutFormatInsertAdapter insertAdapter;
    public final DateConverter converters = new DateConverter();

    public WorkoutFormatDao_Impl(@NonNull ContentRoomDatabase contentRoomDatabase) {
        this.database = contentRoomDatabase;
        this.insertAdapter = new WorkoutFormatInsertAdapter(this, contentRoomDatabase);
    }

    @Override // contentful.workout.WorkoutSyncer
    public final Object fetchEntries(ArrayList arrayList, FetchEntriesContinuation continuation) {
        StringBuilder newStringBuilder = TextBuilderHelper.newBuilder("SELECT * FROM workoutformat WHERE id in (");
        int size = arrayList.size();
        D3.d_2.a(size, newStringBuilder);
        F_2 acquire = F_2.i(size, newStringBuilder.append(")").toString());
        int i10 = 1;
        for (String str : (ArrayList<String>) arrayList) {
            acquire.r0(i10, str);
            i10++;
        }
        return B3.f_2.b(this.database, false, new CancellationSignal(), new WorkoutFormatQueryCallable(this, acquire), continuation);
    }

    @Override // contentful.workout.WorkoutSyncer
    public final Object insertEntries(ArrayList arrayList, WorkoutSyncer.SyncBatchContinuation continuation) {
        return B3.f_2.a(this.database, new InsertWorkoutFormatsCallable(this, arrayList), continuation);
    }

    @Override // contentful.workout.WorkoutSyncer
    public final Object syncItems(DoubleBuffer doubleBuffer, SaveContinuation saveContinuation) {
        return D_2.a(this.database, new WorkoutFormatInsertTransaction(this, doubleBuffer), saveContinuation);
    }

    @Override // contentful.workout.WorkoutSyncer
    public final Object deleteEntries(ArrayList arrayList, WorkoutSyncer.SyncBatchContinuation continuation) {
        return B3.f_2.a(this.database, new DeleteWorkoutFormatsCallable(this, arrayList), continuation);
    }
}
