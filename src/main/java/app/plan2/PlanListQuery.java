package app.plan2;

import B3.B_2;
import B3.F_2;

import assets.AssetEntity;

import converters.DateConverter;
import converters.ListConverter;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlanListQuery implements Callable<List<? extends PlanAndImage>> {
    public final PlanDaoImpl dao;
    public final F_2 query;

    public PlanListQuery(PlanDaoImpl dao, F_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public List<? extends PlanAndImage> call() {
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
                // First pass collects each row's imageId as a key, so fillImages runs once for all
                // rows. Rows that share an imageId end up with a single key.
                w.a_2<String, AssetEntity> arrayMap = new w.a_2<>();
                while (cursor.moveToNext()) {
                    arrayMap.put(cursor.getString(columnIndexOrThrow13), null);
                }
                // Rewinds to before the first row. Without this, the second loop would start at
                // the end and add nothing.
                cursor.moveToPosition(-1);
                dao.fillImages(arrayMap);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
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
                    // Reads imageId again to fetch the asset that fillImages put under that key.
                    arrayList.add(new PlanAndImage(plan, arrayMap.get(cursor.getString(columnIndexOrThrow13))));
                }
                // Reached only after every row has been mapped. The cursor is closed and query.j()
                // is called before l() runs.
                appDatabase.q();
                return arrayList;
            } finally {
                cursor.close();
                query.j();
            }
        } finally {
            appDatabase.l();
        }
    }
}
