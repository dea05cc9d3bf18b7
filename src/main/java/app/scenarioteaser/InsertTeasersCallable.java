/*
 * Inserts a list of teasers through the DAO's insert adapter inside one database transaction and
 * returns Unit.
 */
package app.scenarioteaser;

import androidx.room.RoomDatabase;


import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertTeasersCallable implements Callable {

    public final ScenarioTeaserDaoImpl owner;
    public final List teasers;

    public InsertTeasersCallable(ScenarioTeaserDaoImpl owner, ArrayList teasers) {
        this.owner = owner;
        this.teasers = teasers;
    }

    @Override
    @NonNull
    public final Object call() {
        ScenarioTeaserDaoImpl impl = this.owner;
        RoomDatabase database = impl.database;
        database.beginTransaction();

        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back the whole batch, so the list is inserted all or nothing.
            impl.teaserInsertAdapter.insert((List) this.teasers);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
