package app.garvovio;

import B3.B_2;
import B3.F_2;

import app.contentsync.DoubleBuffer;
import app.contentsync.SaveContinuation;
import app.media.TextBuilderHelper;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.List;

import garvovio.GetScenarioTeasersContinuation;

public final class GarvoVioDaoImpl extends SyncRunner {

    public final GarvoVioInsertAdapter teaserInsertAdapter;
    public final DateConverter typeConverter = new DateConverter();
    public final B_2 database;

    public GarvoVioDaoImpl(@NonNull ContentRoomDatabase database) {
        this.database = database;
        this.teaserInsertAdapter = new GarvoVioInsertAdapter(this, database);
    }

    @Override
    public final Object upload(ArrayList list, FinanceInfoActivity continuation) {
        return B3.f_2.a(
                this.database, new DeleteTeasersCallable(this, list), continuation);
    }

    @Override
    public final Object download(List list, GetScenarioTeasersContinuation continuation) {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("SELECT * FROM GarvoVio WHERE id in (");
        int count = ExecutorRegistration.appendPlaceholders(list, builder, ")");
        String sql = builder.toString();
        F_2 sqlQuery = F_2.i(count, sql);
        int index = 1;
        for (Object id : list) {
            sqlQuery.r0(index, (String) id);
            index++;
        }
        CancellationSignal signal = new android.os.CancellationSignal();
        return B3.f_2.b(
                this.database, true, signal, new QueryTeasersCallable(this, sqlQuery), continuation);
    }

    @Override
    public final Object remove(ArrayList list, FinanceInfoActivity continuation) {
        return B3.f_2.a(
                this.database, new InsertTeasersCallable(this, list), continuation);
    }

    @Override
    public final Object execute(DoubleBuffer doubleBuffer, SaveContinuation continuation) {
        return B3.D_2.a(
                this.database, new TeaserUpsertAction(this, doubleBuffer), continuation);
    }

}
