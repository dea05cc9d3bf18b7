/*
 * Runs a teaser query inside a Room transaction and turns each row into a TeaserAndImage that
 * holds the teaser and up to three assets. The cursor is read twice. The first pass gathers the
 * image, female image and male image ids into three maps, which are then handed to prefetchAssets.
 * The second pass builds the entities and looks each asset up in those maps by id. The cursor is
 * closed and the query released before the transaction ends, whether or not an exception escapes.
 */
package app.teaser.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import androidx.annotation.NonNull;

import asset.AssetEntity;

import converters.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class LoadTeasersCallable implements Callable {
    public final TeaserDaoImpl database;
    public final RoomSQLiteQuery query;

    public LoadTeasersCallable(TeaserDaoImpl teaserDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.database = teaserDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        TeaserDaoImpl teaserDaoImpl = this.database;
        RoomSQLiteQuery sqlQuery = this.query;
        RoomDatabase appDatabase = teaserDaoImpl.db;
        DateConverter dateConverter = teaserDaoImpl.dateConverter;
        appDatabase.beginTransaction();
        try {
            // Opened inside the transaction, so both passes and the asset prefetch run as one unit
            // of work.
            Cursor cursor = DBUtil.query(appDatabase, sqlQuery, true);
            try {
                // Each lookup throws if the named column is missing, so a schema mismatch fails
                // before any row is read.
                int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "teaserType");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "ctaData");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "femaleCtaData");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "maleCtaData");
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "showCtaButton");
                int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "femaleImageId");
                int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "maleImageId");
                // Keys are image ids, so an id shared by two teasers is stored only once; every
                // value starts as null.
                androidx.collection.ArrayMap<String, AssetEntity> arrayMap = new androidx.collection.ArrayMap<>();
                androidx.collection.ArrayMap<String, AssetEntity> arrayMap2 = new androidx.collection.ArrayMap<>();
                androidx.collection.ArrayMap<String, AssetEntity> arrayMap3 = new androidx.collection.ArrayMap<>();
                // Collect the referenced image ids so their assets can be loaded in bulk
                while (cursor.moveToNext()) {
                    String str = null;
                    // Null female and male ids are skipped, but imageId is put without a null
                    // check.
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
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row 0; without it the second loop would read nothing.
                cursor.moveToPosition(-1);
                teaserDaoImpl.prefetchAssets(arrayMap);
                teaserDaoImpl.prefetchAssets(arrayMap2);
                teaserDaoImpl.prefetchAssets(arrayMap3);
                // Sized from the row count, because the second pass adds exactly one result per
                // row.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndex);
                    Long createdAtMillis = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                    // getClass() only fails fast if dateConverter is null; toDate itself is called
                    // statically.
                    dateConverter.getClass();
                    // A NULL createdAt or updatedAt column reaches toDate as null.
                    Date date = DateConverter.toDate(createdAtMillis);
                    Date date2 = DateConverter.toDate(cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3)));
                    String string2 = cursor.getString(columnIndex4);
                    String string3 = cursor.getString(columnIndex5);
                    String string4 = cursor.getString(columnIndex6);
                    String string5 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                    String string6 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                    String string7 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                    // Stored as an integer: 0 gives false, and any other value, such as 1, gives
                    // true.
                    boolean showCtaButton = cursor.getInt(columnIndex10) != 0;
                    String string8 = cursor.getString(columnIndex11);
                    String string9 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                    String string10 = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                    TeaserEntity teaserEntity = new TeaserEntity(string, date, date2, string2, string3, string4, string5, string6, string7, showCtaButton, string8, string9, string10);
                    // The female or male asset is looked up only when its id is non-null,
                    // otherwise null is passed; the main image asset is looked up by imageId for
                    // every row.
                    arrayList.add(new TeaserAndImage(teaserEntity, (!cursor.isNull(columnIndex12) ? cursor.getString(columnIndex12) : null) != null ? arrayMap.get(cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12)) : null, (!cursor.isNull(columnIndex13) ? cursor.getString(columnIndex13) : null) != null ? arrayMap2.get(cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13)) : null, arrayMap3.get(cursor.getString(columnIndex11))));
                }
                // Reached only after every row is mapped; an exception skips it, and the finally
                // blocks still close the cursor and end the transaction.
                appDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                sqlQuery.release();
            }
        } finally {
            appDatabase.endTransaction();
        }
    }
}
