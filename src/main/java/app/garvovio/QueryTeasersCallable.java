package app.garvovio;

import B3.B_2;
import B3.F_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.scenario.GarvoVioEntity;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class QueryTeasersCallable implements Callable {

    public final F_2 query;

    public final GarvoVioDaoImpl owner;

    public QueryTeasersCallable(GarvoVioDaoImpl owner, F_2 query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        F_2 sqlQuery = this.query;
        GarvoVioDaoImpl dao = this.owner;
        B_2 database = dao.database;
        DateConverter dateConverter = dao.typeConverter;
        database.c();
        ArrayList<GarvoVioEntity> list;
        try {
            Cursor cursor = D3.b_2.b(database, sqlQuery, false);
            try {
                int indexId = D3.a_2.b(cursor, "");
                int indexIdentifier = D3.a_2.b(cursor, "identifier");
                int indexRailIdForFalse = D3.a_2.b(cursor, "railForFalse");
                int indexRailIdForTrue = D3.a_2.b(cursor, "railForTrue");
                int indexAvailableFrom = D3.a_2.b(cursor, "availableFrom");
                int indexAvailableUntil = D3.a_2.b(cursor, "availableUntil");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(indexId);
                    String identifier = cursor.getString(indexIdentifier);
                    String railIdForFalse = cursor.getString(indexRailIdForFalse);
                    String railIdForTrue = cursor.getString(indexRailIdForTrue);
                    Long availableFrom = cursor.isNull(indexAvailableFrom) ? null : Long.valueOf(cursor.getLong(indexAvailableFrom));
                    dateConverter.getClass();
                    Date yesterday = DateConverter.fromTimestamp(availableFrom);
                    Long availableUntil = cursor.isNull(indexAvailableUntil) ? null : Long.valueOf(cursor.getLong(indexAvailableUntil));
                    Date today = DateConverter.fromTimestamp(availableUntil);
                    list.add(new GarvoVioEntity(id, identifier, railIdForFalse, railIdForTrue, yesterday, today));
                }
                database.q();
            } finally {
                cursor.close();
                sqlQuery.j();
            }
        } finally {
            database.l();
        }
        return list;
    }
}
