/*
 * Runs a prepared Room query and maps each row to a ScenarioTeaserEntity, turning the two nullable
 * long columns into Date values with the DAO's DateConverter. The read happens inside a
 * transaction. The cursor is closed and the query released before the transaction ends, and the
 * list is returned only after both finally blocks finish.
 */
package app.scenarioteaser;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import androidx.annotation.NonNull;

import app.scenario.ScenarioTeaserEntity;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class QueryTeasersCallable implements Callable {

    public final RoomSQLiteQuery query;

    public final ScenarioTeaserDaoImpl owner;

    public QueryTeasersCallable(ScenarioTeaserDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        RoomSQLiteQuery sqlQuery = this.query;
        ScenarioTeaserDaoImpl dao = this.owner;
        RoomDatabase database = dao.database;
        DateConverter dateConverter = dao.typeConverter;
        database.beginTransaction();
        ArrayList<ScenarioTeaserEntity> list;
        try {
            Cursor cursor = DBUtil.query(database, sqlQuery, false);
            try {
                // Column positions are looked up by name once, before the loop. A result set that
                // lacks any of these six columns throws IllegalArgumentException.
                int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                int indexRailIdForFalse = CursorUtil.getColumnIndexOrThrow(cursor, "railForFalse");
                int indexRailIdForTrue = CursorUtil.getColumnIndexOrThrow(cursor, "railForTrue");
                int indexAvailableFrom = CursorUtil.getColumnIndexOrThrow(cursor, "availableFrom");
                int indexAvailableUntil = CursorUtil.getColumnIndexOrThrow(cursor, "availableUntil");
                // getCount sizes the list up front, and an empty result yields an empty list
                // rather than null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(indexId);
                    String identifier = cursor.getString(indexIdentifier);
                    String railIdForFalse = cursor.getString(indexRailIdForFalse);
                    String railIdForTrue = cursor.getString(indexRailIdForTrue);
                    // A NULL column becomes a null Long rather than a number, and fromTimestamp
                    // receives that null.
                    Long availableFrom = cursor.isNull(indexAvailableFrom) ? null : Long.valueOf(cursor.getLong(indexAvailableFrom));
                    // This is only a null check on the converter, since the conversion itself is
                    // static.
                    dateConverter.getClass();
                    Date yesterday = DateConverter.fromTimestamp(availableFrom);
                    Long availableUntil = cursor.isNull(indexAvailableUntil) ? null : Long.valueOf(cursor.getLong(indexAvailableUntil));
                    Date today = DateConverter.fromTimestamp(availableUntil);
                    list.add(new ScenarioTeaserEntity(id, identifier, railIdForFalse, railIdForTrue, yesterday, today));
                }
                // The transaction is marked successful only after every row has been read, so a
                // mapping exception leaves it unmarked.
                database.setTransactionSuccessful();
            } finally {
                cursor.close();
                // Releasing the query hands it back to Room, so the same query object must not be
                // run again through this callable.
                sqlQuery.release();
            }
        } finally {
            database.endTransaction();
        }
        return list;
    }
}
