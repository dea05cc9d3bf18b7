/*
 * Deletes, in one transaction, the home rows whose id matches any string in a given list;
 * HomeDaoImpl.deleteByIds runs it through Room's coroutine executor.
 */
package app.home.sync;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HomeDeleteByIdsCallable implements Callable {

    public final HomeDaoImpl dao;

    /**
     * Each element is cast to String when bound, so the list must hold only strings.
     */
    public final List ids;

    public HomeDeleteByIdsCallable(HomeDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.ids = list;
    }

    @NonNull
    @Override
    public final Object call() {
        StringBuilder sb = TextBuilderHelper.newStringBuilder("DELETE FROM home WHERE id in (");
        List list = this.ids;
        // The SQL must end up with exactly one placeholder per id, because the loop below binds
        // list.size() values at positions 1 to n; three ids bind positions 1, 2 and 3.
        String joinPlaceholders = DeleteStatementHelper.joinPlaceholders(list, sb, ")");
        HomeDaoImpl dao = this.dao;
        SupportSQLiteStatement compileStatement = dao.database.compileStatement(joinPlaceholders);
        int i = 1;
        for (String str : (List<String>) list) {
            compileStatement.bindString(i, str);
            i++;
        }
        RoomDatabase database = dao.database;
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the delete back.
        database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
