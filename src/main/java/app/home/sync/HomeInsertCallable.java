package app.home.sync;

import B3.B_2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HomeInsertCallable implements Callable {

    public final HomeDaoImpl dao;

    public final List homes;

    public HomeInsertCallable(HomeDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.homes = list;
    }

    @NonNull
    @Override
    public final Object call() {
        HomeDaoImpl dao = this.dao;
        B_2 database = dao.database;
        database.c();
        try {
            dao.insertAdapter.f((List) this.homes);
            database.q();
            return Unit.INSTANCE;
        } finally {
            database.l();
        }
    }
}
