/*
 * Loads tagged items with their linked asset and metadata entities in one transaction. It reads
 * the cursor twice. The first pass collects the distinct image-override and item ids as map keys.
 * The DAO then fills those maps in bulk, and the second pass builds each entity and looks up its
 * asset and metadata in the filled maps. The query is released afterwards, so a callable can run
 * only once.
 */
package app.tagging;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import asset.AssetEntity;

import converters.DateConverter;

import sync.MetaDataEntity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FindAllCallable implements Callable {
    public final TaggedItemDao dao;
    public final RoomSQLiteQuery query;

    public FindAllCallable(TaggedItemDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        RoomSQLiteQuery sqlQuery = query;
        RoomDatabase database = dao.database;

        DateConverter dateConverter = dao.converter;

        // Holding one transaction keeps the main rows and the asset and metadata lookups
        // consistent with each other.
        database.beginTransaction();
        try {
            // The third argument lets Room copy the cursor if needed, since the cursor is rewound
            // and read twice.
            Cursor query = DBUtil.query(database, sqlQuery, true);
            try {
                // Fails fast with an exception if any expected column is missing from the result.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "tag");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "itemId");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "imageOverride");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "titleOverride");
                // Keys are image-override ids and item ids with null placeholder values.
                // Duplicates collapse, so rows sharing img1 cause a single asset lookup.
                ArrayMap arrayMap = new ArrayMap();
                ArrayMap arrayMap2 = new ArrayMap();
                // Rows with no image override add no asset key, and such a row gets a null image
                // in its result.
                while (query.moveToNext()) {
                    String string = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    if (string != null) {
                        arrayMap.put(string, null);
                    }
                    arrayMap2.put(query.getString(columnIndexOrThrow5), null);
                }
                // Rewinds to before the first row so the second moveToNext loop starts again at
                // row 0.
                query.moveToPosition(-1);
                // Both fills replace the null placeholders in place. Ids with no matching row stay
                // mapped to null.
                dao.fillAssets(arrayMap);
                dao.fillMetadata(arrayMap2);
                // The row count is only an initial capacity; the list gets one entry per row.
                ArrayList taggedItemAndImages = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String id = query.getString(columnIndexOrThrow);
                    dateConverter.getClass();
                    TaggedItemEntity taggedItemEntity = new TaggedItemEntity(
                            id,
                            DateConverter.fromTimestamp(query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2))),
                            DateConverter.fromTimestamp(query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3))),
                            query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4),
                            query.getString(columnIndexOrThrow5),
                            query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6),
                            query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)
                    );
                    // The override is re-read because the first pass's value isn't kept per row; a
                    // null override gives a null image.
                    String string = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    taggedItemAndImages.add(
                            new TaggedItemAndImage(
                                    taggedItemEntity,
                                    string != null ? (AssetEntity) arrayMap.get(string) : null,
                                    (MetaDataEntity) arrayMap2.get(query.getString(columnIndexOrThrow5))
                            )
                    );
                }
                // Commits only after every row is mapped; an exception skips this line and the
                // transaction rolls back.
                database.setTransactionSuccessful();
                return taggedItemAndImages;
            } finally {
                query.close();
                // Returns the query to Room's pool after the cursor closes, on success or failure.
                sqlQuery.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
