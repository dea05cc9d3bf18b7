/*
 * Maps the first row of a plan query to a PlanAndImage and returns null when there is no row, so
 * callers must handle a null result. One transaction covers two steps over the cursor. First, the
 * imageIds of all rows are gathered as keys of a map that dao.fillImages receives. Then row 0 is
 * read into a PlanEntity whose image is taken from that map. The DAO's DateConverter and
 * ListConverter decode the timestamps and the stored workout ids.
 */
package app.plan2;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import asset.AssetEntity;

import converters.DateConverter;
import converters.ListConverter;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

public final class PlanSingleQuery implements Callable<PlanAndImage> {
    public final PlanDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PlanSingleQuery(PlanDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public PlanAndImage call() {
        RoomSQLiteQuery sqlQuery = this.query;
        RoomDatabase appDatabase = dao.database;
        DateConverter dateConverter = dao.dateConverter;
        appDatabase.beginTransaction();
        try {
            // The cursor is closed in the inner finally and the transaction is ended in the outer
            // one, so both happen even when mapping throws.
            Cursor cursor = DBUtil.query(appDatabase, sqlQuery, true);
            try {
                // Resolving names to indices once means a result that lacks a column fails here
                // with IllegalArgumentException rather than midway through a row.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "tagline");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "quote");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "showNewUntilDate");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "repeatForWeeks");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfDays");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "heroImageId");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "heroVideoId");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "goalId");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "workoutIds");
                // Values start as null placeholders and only the keys matter until fillImages
                // runs. Two rows with imageId x leave one key x.
                ArrayMap<String, AssetEntity> arrayMap = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    arrayMap.put(cursor.getString(columnIndexOrThrow13), null);
                }
                // Moves back before row 0 after the key pass; the moveToFirst below would also
                // reach row 0 on its own.
                cursor.moveToPosition(-1);
                dao.fillImages(arrayMap);
                // For an empty cursor the map is empty, moveToFirst is false and this null is
                // returned. With several rows, only row 0 is mapped.
                PlanAndImage result = null;
                if (cursor.moveToFirst()) {
                    String string = cursor.getString(columnIndexOrThrow);
                    Long valueOf = cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                    // Forces a NullPointerException if the DAO has no DateConverter, even though
                    // the conversions use static calls.
                    dateConverter.getClass();
                    Date createdAtDate = DateConverter.fromTimestamp(valueOf);
                    // updatedAt and showNewUntilDate follow the same rule as createdAt: NULL
                    // becomes a null Long before conversion to Date.
                    Date updatedAtDate = DateConverter.fromTimestamp(cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3)));
                    String pName = cursor.getString(columnIndexOrThrow4);
                    String pOverview = cursor.getString(columnIndexOrThrow5);
                    String pTagline = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                    String pQuote = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                    Date showNewUntilDate = DateConverter.fromTimestamp(cursor.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow8)));
                    String pLevel = cursor.getString(columnIndexOrThrow9);
                    int pRepeatForWeeks = cursor.getInt(columnIndexOrThrow10);
                    int pNumberOfDays = cursor.getInt(columnIndexOrThrow11);
                    String pSchedule = cursor.getString(columnIndexOrThrow12);
                    String pImageId = cursor.getString(columnIndexOrThrow13);
                    String pHeroImageId = cursor.getString(columnIndexOrThrow14);
                    String pHeroVideoId = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                    String pAuthorId = cursor.getString(columnIndexOrThrow16);
                    String pGoalId = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                    String string2 = cursor.getString(columnIndexOrThrow18);
                    ListConverter __listConverter = dao.listConverter;
                    // ListConverter.toList rebuilds the workout id list from the single stored
                    // string.
                    PlanEntity plan = new PlanEntity(string, createdAtDate, updatedAtDate, pName, pOverview, pTagline, pQuote, showNewUntilDate, pLevel, pRepeatForWeeks, pNumberOfDays, pSchedule, pImageId, pHeroImageId, pHeroVideoId, pAuthorId, pGoalId, ListConverter.toList(string2));
                    // If fillImages did not set a value for this imageId, the PlanAndImage carries
                    // a null image.
                    result = new PlanAndImage(plan, arrayMap.get(cursor.getString(columnIndexOrThrow13)));
                }
                appDatabase.setTransactionSuccessful();
                // The result is returned only after setTransactionSuccessful, and the finally
                // blocks still run before the caller sees it.
                return result;
            } finally {
                cursor.close();
                // release() puts the RoomSQLiteQuery back into Room's shared pool, so the same
                // instance must not be reused after this call.
                query.release();
            }
        } finally {
            appDatabase.endTransaction();
        }
    }
}
