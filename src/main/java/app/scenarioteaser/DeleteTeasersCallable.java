/*
 * Deletes the rows whose id is in a given list. It builds an IN clause with one placeholder per
 * id, binds each id in order, and runs the statement inside a transaction on the DAO's database.
 */
package app.scenarioteaser;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.media.TextBuilderHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTeasersCallable implements Callable {

    public final ScenarioTeaserDaoImpl owner;
    public final List ids;

    public DeleteTeasersCallable(ScenarioTeaserDaoImpl owner, ArrayList ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM GarvoVio WHERE id in (");
        String appendedQuery = DeleteStatementHelper.joinPlaceholders((List<?>) this.ids, builder, ")");
        ScenarioTeaserDaoImpl dao = this.owner;
        SupportSQLiteStatement sqliteStatement = dao.database.compileStatement(appendedQuery);

        // SQLite bind indexes start at 1, so ids ["a", "b"] bind to the first and second ? of "in
        // (?,?)". The counts match because both the placeholders and the bindings come from the
        // same list.
        int index = 1;
        for (String id : (List<String>) this.ids) {
            sqliteStatement.bindString(index, id);
            index++;
        }

        RoomDatabase database = dao.database;
        // The transaction is marked successful only after the delete returns and is ended in
        // finally, so an exception rolls it back.
        database.beginTransaction();
        try {
            sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
