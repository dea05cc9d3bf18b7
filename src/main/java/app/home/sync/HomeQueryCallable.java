package app.home.sync;

import B3.B_2;
import B3.F_2;

import android.database.Cursor;

import converters.DateConverter;
import converters.ListConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class HomeQueryCallable implements Callable {

    public final HomeDaoImpl dao;

    public final F_2 query;

    public HomeQueryCallable(HomeDaoImpl dao, F_2 sqlQuery) {
        this.dao = dao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        HomeDaoImpl dao = this.dao;
        B_2 database = dao.database;
        ListConverter listConverter = dao.listConverter;
        DateConverter dateConverter = dao.dateConverter;
        F_2 query = this.query;
        Cursor cursor = D3.b_2.b(database, query, false);
        try {
            int columnIndexOrThrow = D3.a_2.b(cursor, "");
            int columnIndexOrThrow2 = D3.a_2.b(cursor, "createdAt");
            int columnIndexOrThrow3 = D3.a_2.b(cursor, "updatedAt");
            int columnIndexOrThrow4 = D3.a_2.b(cursor, "slug");
            int columnIndexOrThrow5 = D3.a_2.b(cursor, "featuredGoalIds");
            int columnIndexOrThrow6 = D3.a_2.b(cursor, "featuredAuthorIds");
            Home obj = null;
            if (cursor.moveToFirst()) {
                String string = cursor.getString(columnIndexOrThrow);
                Long valueOf = cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                dateConverter.getClass();
                Date date = DateConverter.toDate(valueOf);
                Long valueOf2 = cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                Date date2 = DateConverter.toDate(valueOf2);
                String string2 = cursor.getString(columnIndexOrThrow4);
                String string3 = cursor.getString(columnIndexOrThrow5);
                listConverter.getClass();
                obj = new Home(string, date, date2, string2, ListConverter.toList(string3), ListConverter.toList(cursor.getString(columnIndexOrThrow6)));
            }
            return obj;
        } finally {
            cursor.close();
            query.j();
        }
    }
}
