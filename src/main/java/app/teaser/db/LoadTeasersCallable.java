package app.teaser.db;

import B3.B_2;
import B3.F_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import asset.AssetEntity;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class LoadTeasersCallable implements Callable {
    public final TeaserDaoImpl database;
    public final F_2 query;

    public LoadTeasersCallable(TeaserDaoImpl teaserDaoImpl, F_2 sqlQuery) {
        this.database = teaserDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        TeaserDaoImpl teaserDaoImpl = this.database;
        F_2 sqlQuery = this.query;
        B_2 appDatabase = teaserDaoImpl.db;
        DateConverter dateConverter = teaserDaoImpl.dateConverter;
        appDatabase.c();
        try {
            Cursor cursor = D3.b_2.b(appDatabase, sqlQuery, true);
            try {
                int columnIndex = D3.a_2.b(cursor, "");
                int columnIndex2 = D3.a_2.b(cursor, "createdAt");
                int columnIndex3 = D3.a_2.b(cursor, "updatedAt");
                int columnIndex4 = D3.a_2.b(cursor, "teaserType");
                int columnIndex5 = D3.a_2.b(cursor, "title");
                int columnIndex6 = D3.a_2.b(cursor, "subtitle");
                int columnIndex7 = D3.a_2.b(cursor, "");
                int columnIndex8 = D3.a_2.b(cursor, "femaleCtaData");
                int columnIndex9 = D3.a_2.b(cursor, "maleCtaData");
                int columnIndex10 = D3.a_2.b(cursor, "showCtaButton");
                int columnIndex11 = D3.a_2.b(cursor, "imageId");
                int columnIndex12 = D3.a_2.b(cursor, "femaleImageId");
                int columnIndex13 = D3.a_2.b(cursor, "maleImageId");
                w.a_2<String, AssetEntity> arrayMap = new w.a_2<>();
                w.a_2<String, AssetEntity> arrayMap2 = new w.a_2<>();
                w.a_2<String, AssetEntity> arrayMap3 = new w.a_2<>();
                // Collect the referenced image ids so their assets can be loaded in bulk
                while (cursor.moveToNext()) {
                    String str = null;
                    if (!cursor.isNull(columnIndex12)) {
                        str = cursor.getString(columnIndex12);
                    }
                    String str2 = str;
                    if (str2 != null) {
                        arrayMap.put(str2, null);
                    }
                    String str3 = null;
                    if (!cursor.isNull(columnIndex13)) {
                        str3 = cursor.getString(columnIndex13);
                    }
                    String str4 = str3;
                    if (str4 != null) {
                        arrayMap2.put(str4, null);
                    }
                    arrayMap3.put(cursor.getString(columnIndex11), null);
                }
                cursor.moveToPosition(-1);
                teaserDaoImpl.prefetchAssets(arrayMap);
                teaserDaoImpl.prefetchAssets(arrayMap2);
                teaserDaoImpl.prefetchAssets(arrayMap3);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndex);
                    Long createdAtMillis = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                    dateConverter.getClass();
                    Date date = DateConverter.toDate(createdAtMillis);
                    Date date2 = DateConverter.toDate(cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3)));
                    String string2 = cursor.getString(columnIndex4);
                    String string3 = cursor.getString(columnIndex5);
                    String string4 = cursor.getString(columnIndex6);
                    String string5 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                    String string6 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                    String string7 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                    boolean showCtaButton = cursor.getInt(columnIndex10) != 0;
                    String string8 = cursor.getString(columnIndex11);
                    String string9 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                    String string10 = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                    TeaserEntity teaserEntity = new TeaserEntity(string, date, date2, string2, string3, string4, string5, string6, string7, showCtaButton, string8, string9, string10);
                    arrayList.add(new TeaserAndImage(teaserEntity, (!cursor.isNull(columnIndex12) ? cursor.getString(columnIndex12) : null) != null ? arrayMap.get(cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12)) : null, (!cursor.isNull(columnIndex13) ? cursor.getString(columnIndex13) : null) != null ? arrayMap2.get(cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13)) : null, arrayMap3.get(cursor.getString(columnIndex11))));
                }
                appDatabase.q();
                return arrayList;
            } finally {
                cursor.close();
                sqlQuery.j();
            }
        } finally {
            appDatabase.l();
        }
    }
}
