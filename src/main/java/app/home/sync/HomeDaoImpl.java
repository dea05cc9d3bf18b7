package app.home.sync;

import B3.B_2;
import B3.D_2;
import B3.F_2;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;
import app.contentsync.SaveContinuation;

import converters.DateConverter;
import converters.ListConverter;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import java.util.ArrayList;

public final class HomeDaoImpl extends HomeDao {

    public final B_2 database;

    public final HomeInsertAdapter insertAdapter;

    public final DateConverter dateConverter = new DateConverter();

    public final ListConverter listConverter = new ListConverter();

    public HomeDaoImpl(@NonNull ContentRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new HomeInsertAdapter(this, database);
    }

    @Override
    public final Object deleteByIds(ArrayList list, HomeDao.Callback callback) {
        final HomeDeleteByIdsCallable callable = new HomeDeleteByIdsCallable(this, list);
        return B3.f_2.a(database, callable, callback);
    }

    @Override
    public final Object getAllHomes(Jl.c_2 continuationImpl) {
        F_2 sqlQuery = F_2.i(0, "SELECT * FROM home");
        CancellationSignal cancellationSignal = new CancellationSignal();
        final HomeQueryCallable callable = new HomeQueryCallable(this, sqlQuery);
        return B3.f_2.b(database, false, cancellationSignal, callable, continuationImpl);
    }

    @Override
    public final Object insertAll(ArrayList list, HomeDao.Callback callback) {
        final HomeInsertCallable callable = new HomeInsertCallable(this, list);
        return B3.f_2.a(database, callable, callback);
    }

    @Override
    public final Object upsert(DoubleBuffer request, SaveContinuation continuation) {
        final HomeSyncTransaction transaction = new HomeSyncTransaction(this, request);
        return D_2.a(database, transaction, continuation);
    }
}
