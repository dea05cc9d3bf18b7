package app.obvavex;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dratavio.hero.VideoEntity;

import java.util.concurrent.Callable;

/**
 * loadHeroVideo's query: reads the workout row, then its hero video through the DAO's video
 * relation. Null when there is no such workout, it has no hero video, or the video is missing.
 */
public final class LoadHeroVideoCallable implements Callable<VideoEntity> {
    public final DrataVioWorkoutDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public LoadHeroVideoCallable(DrataVioWorkoutDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    @Nullable
    public final VideoEntity call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            final int heroVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heroVideoId");
            if (cursor.isNull(heroVideoIndex)) {
                return null;
            }
            final String heroVideoId = cursor.getString(heroVideoIndex);
            final ArrayMap<String, VideoEntity> videos = new ArrayMap<>();
            videos.put(heroVideoId, null);
            dao.loadVideos(videos);
            return videos.get(heroVideoId);
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
