package app.plan2;

import B3.B_2;
import B3.F_2;

import assets.AssetEntity;

import converters.DateConverter;
import converters.ListConverter;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

public final class PlanSingleQuery implements Callable<PlanAndImage> {
    public final PlanDaoImpl dao;
    public final F_2 query;

    public PlanSingleQuery(PlanDaoImpl dao, F_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public PlanAndImage call() {
        F_2 sqlQuery = this.query;
        B_2 appDatabase = dao.database;
        DateConverter dateConverter = dao.dateConverter;
        appDatabase.c();
        try {
            Cursor cursor = D3.b_2.b(appDatabase, sqlQuery, true);
            try {
                // Column positions are looked up by name, so the order of columns in the query
                // does not matter.
                int columnIndexOrThrow = D3.a_2.b(cursor, "id");
                int columnIndexOrThrow2 = D3.a_2.b(cursor, "createdAt");
                int columnIndexOrThrow3 = D3.a_2.b(cursor, "updatedAt");
                int columnIndexOrThrow4 = D3.a_2.b(cursor, "name");
                int columnIndexOrThrow5 = D3.a_2.b(cursor, "overview");
                int columnIndexOrThrow6 = D3.a_2.b(cursor, "tagline");
                int columnIndexOrThrow7 = D3.a_2.b(cursor, "quote");
                int columnIndexOrThrow8 = D3.a_2.b(cursor, "showNewUntilDate");
                int columnIndexOrThrow9 = D3.a_2.b(cursor, "level");
                int columnIndexOrThrow10 = D3.a_2.b(cursor, "repeatForWeeks");
                int columnIndexOrThrow11 = D3.a_2.b(cursor, "numberOfDays");
                int columnIndexOrThrow12 = D3.a_2.b(cursor, "schedule");
                int columnIndexOrThrow13 = D3.a_2.b(cursor, "imageId");
                int columnIndexOrThrow14 = D3.a_2.b(cursor, "heroImageId");
                int columnIndexOrThrow15 = D3.a_2.b(cursor, "heroVideoId");
                int columnIndexOrThrow16 = D3.a_2.b(cursor, "authorId");
                int columnIndexOrThrow17 = D3.a_2.b(cursor, "goalId");
                int columnIndexOrThrow18 = D3.a_2.b(cursor, "workoutIds");
                // Every row's imageId is collected and filled, including rows after the first,
                // even though only the first row is mapped.
                w.a_2<String, AssetEntity> arrayMap = new w.a_2<>();
                while (cursor.moveToNext()) {
                    arrayMap.put(cursor.getString(columnIndexOrThrow13), null);
                }
                // Rewinds before the first row. moveToFirst below repositions the cursor anyway.
                cursor.moveToPosition(-1);
                dao.fillImages(arrayMap);
                PlanAndImage result = null;
                if (cursor.moveToFirst()) {
                    String string = cursor.getString(columnIndexOrThrow);
                    Long valueOf = cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                    // Dereferences the converter so that a null converter fails here. The
                    // conversions below are static calls.
                    dateConverter.getClass();
                    Date createdAtDate = DateConverter.fromTimestamp(valueOf);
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
                    PlanEntity plan = new PlanEntity(string, createdAtDate, updatedAtDate, pName, pOverview, pTagline, pQuote, showNewUntilDate, pLevel, pRepeatForWeeks, pNumberOfDays, pSchedule, pImageId, pHeroImageId, pHeroVideoId, pAuthorId, pGoalId, ListConverter.toList(string2));
                    // Uses the asset filled under this row's imageId.
                    result = new PlanAndImage(plan, arrayMap.get(cursor.getString(columnIndexOrThrow13)));
                }
                // Runs whether or not a row was found. The cursor and the query are released
                // before l().
                appDatabase.q();
                return result;
            } finally {
                cursor.close();
                query.j();
            }
        } finally {
            appDatabase.l();
        }
    }
}
