/*
 * Deletes every video row whose id appears in the given list as one Room transaction. It runs as a
 * Callable so callers can execute it on a coroutine. The statement is compiled and bound first,
 * then executed between beginTransaction and endTransaction on the DAO's database.
 */
package app.followalong.hero;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;

import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteVideosCallable implements Callable {
    public final VideoDaoImpl dao;
    public final List<String> ids;

    public DeleteVideosCallable(VideoDaoImpl videoDaoImpl, ArrayList list) {
        this.dao = videoDaoImpl;
        this.ids = list;
    }

    @Override
    @NonNull
    public final Object call() {
        // The loop below binds ids.size() values, so the statement built here must end up with
        // that many placeholders.
        String str = DeleteStatementHelper.joinPlaceholders(this.ids, TextBuilderHelper.newStringBuilder("DELETE FROM video WHERE id in ("), ")");
        SupportSQLiteStatement _stmt = this.dao.__db.compileStatement(str);
        // SQLite parameter indices start at 1, so the first id binds at index 1 and the n-th at
        // index n.
        int i = 1;
        for (String value : this.ids) {
            _stmt.bindString(i, value);
            i += 1;
        }
        ContentRoomDatabase appDatabase = this.dao.__db;
        appDatabase.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
            // Unit is returned because the result completes a Kotlin continuation, which expects a
            // value.
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
