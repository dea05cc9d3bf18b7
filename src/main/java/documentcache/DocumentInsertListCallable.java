/*
 * Inserts a list of documents through the DAO's insert adapter inside one transaction. Either
 * every row is written or, if any insert throws, none are.
 */
package documentcache;

import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DocumentInsertListCallable implements Callable {
    public final DocumentDao_Impl dao;
    public final List documents;

    public DocumentInsertListCallable(DocumentDao_Impl dao, ArrayList documents) {
        this.dao = dao;
        this.documents = documents;
    }

    @Override
    @NonNull
    public final Object call() {
        DocumentDao_Impl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(this.documents);
            // This line is reached only if every insert succeeded. Otherwise endTransaction rolls
            // the whole batch back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
