package app.obvavex;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import asset.AssetEntity;

import java.util.concurrent.Callable;

/**
 * loadImage's query: reads the workout row, then its image asset through the DAO's asset relation.
 * Null when there is no such workout or no such asset.
 */
public final class LoadImageCallable implements Callable<AssetEntity> {
    public final DrataVioWorkoutDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public LoadImageCallable(DrataVioWorkoutDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    @Nullable
    public final AssetEntity call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            final String imageId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imageId"));
            final ArrayMap<String, AssetEntity> images = new ArrayMap<>();
            images.put(imageId, null);
            dao.loadAssets(images);
            return images.get(imageId);
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
