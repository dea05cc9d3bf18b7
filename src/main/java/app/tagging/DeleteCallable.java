/*
 * Deletes tagged-item rows whose ids are in a list, inside one database transaction. It builds an
 * IN clause from the ids, binds each id, runs the delete and returns Unit for the coroutine
 * caller.
 */
package app.tagging;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;

import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCallable implements Callable {
    public final TaggedItemDao dao;
    public final List ids;

    public DeleteCallable(TaggedItemDao dao, ArrayList arrayList) {
        this.dao = dao;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        // The bind loop below assumes the joined text holds one placeholder per id, in list order.
        String joined = DeleteStatementHelper.joinPlaceholders(ids,
                TextBuilderHelper.newStringBuilder("DELETE FROM taggeditem WHERE id in ("), ")");
        SupportSQLiteStatement compileStatement = dao.database.compileStatement(joined);
        // SQLite bind positions start at 1, so ids [a, b] bind a to 1 and b to 2.
        int i = 1;
        for (String id : (List<String>) ids) {
            compileStatement.bindString(i, id);
            i++;
        }
        RoomDatabase database = dao.database;
        // setTransactionSuccessful is reached only if the delete returns normally; on an exception
        // endTransaction rolls the delete back.
        database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always ends the transaction, whether it commits or rolls back.
            database.endTransaction();
        }
    }
}
