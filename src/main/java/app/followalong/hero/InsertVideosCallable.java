/*
 * Writes the given VideoEntity list through the DAO's insertion adapter inside one transaction and
 * returns Unit so it can complete a coroutine through Room. If the insert throws,
 * setTransactionSuccessful is skipped and endTransaction in finally rolls back the whole batch.
 */
package app.followalong.hero;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertVideosCallable implements Callable {
    public final VideoDaoImpl dao;
    public final List<VideoEntity> videos;

    public InsertVideosCallable(VideoDaoImpl videoDaoImpl, ArrayList list) {
        this.dao = videoDaoImpl;
        this.videos = list;
    }

    @Override
    @NonNull
    public final Object call() {
        Unit unit;
        ContentRoomDatabase appDatabase = this.dao.__db;
        appDatabase.beginTransaction();
        try {
            this.dao.__insertAdapterOfVideoEntity.insert((List) this.videos);
            appDatabase.setTransactionSuccessful();
            unit = Unit.INSTANCE;
            return unit;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
