/*
 * Deletes every document row whose id is in the given list with one DELETE statement inside its
 * own transaction. The SQL is built with placeholders for the list, and then each id is bound by
 * position starting at 1.
 */
package documentcache;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;

import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DocumentDeleteCallable implements Callable {
    public final DocumentDao_Impl dao;
    public final List ids;

    public DocumentDeleteCallable(DocumentDao_Impl dao, ArrayList ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM document WHERE id in (");
        List ids = this.ids;
        // The helper appends placeholders for the list and the closing parenthesis. The binding
        // loop below assumes one placeholder per id, in list order.
        String joinPlaceholders = DeleteStatementHelper.joinPlaceholders(ids, builder, ")");
        DocumentDao_Impl dao = this.dao;
        SupportSQLiteStatement statement = dao.database.compileStatement(joinPlaceholders);
        int index = 1;
        for (String id : (List<String>) ids) {
            statement.bindString(index, id);
            index++;
        }
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // The transaction is marked successful only after the statement runs, so if it throws,
            // endTransaction rolls the delete back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
