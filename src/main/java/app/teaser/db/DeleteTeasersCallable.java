/*
 * Deletes the teaser rows whose ids are in the given list, as one Room transaction run through a
 * Callable.
 */
package app.teaser.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.media.TextBuilderHelper;

import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTeasersCallable implements Callable {
    public final TeaserDaoImpl database;
    public final List ids;

    public DeleteTeasersCallable(TeaserDaoImpl teaserDaoImpl, ArrayList arrayList) {
        this.database = teaserDaoImpl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("DELETE FROM teaser WHERE id in (");
        String joinPlaceholders = DeleteStatementHelper.joinPlaceholders(this.ids, newStringBuilder, ")");
        SupportSQLiteStatement compileStatement = this.database.db.compileStatement(joinPlaceholders);
        // SQLite parameters are 1-based, so ids ["a", "b"] bind to positions 1 and 2; the SQL from
        // joinPlaceholders must hold one parameter per id.
        int index = 1;
        for (String str : (List<String>) this.ids) {
            compileStatement.bindString(index, str);
            index++;
        }
        RoomDatabase appDatabase = this.database.db;
        appDatabase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            // Marked successful only after the delete returns; if the delete throws,
            // endTransaction in finally rolls it back.
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
