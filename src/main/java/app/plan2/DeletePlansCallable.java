/*
 * Deletes every plan whose id is in the given list, using one DELETE statement with an IN clause.
 * It builds the SQL with one placeholder per id, compiles it and binds the ids in list order. It
 * then runs the statement inside a transaction and returns Unit.
 */
package app.plan2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.annotation.NonNull;

import app.scenarioteaser.DeleteStatementHelper;
import app.media.TextBuilderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeletePlansCallable implements Callable {
    public final List<String> ids;
    public final PlanDaoImpl dao;

    public DeletePlansCallable(PlanDaoImpl planDaoImpl, ArrayList arrayList) {
        this.dao = planDaoImpl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM `plan` WHERE id in (");
        List<String> list = this.ids;
        // The placeholders match the list, so with two ids the statement takes two parameters,
        // bound below as 1 and 2 in the list's order.
        String sql = DeleteStatementHelper.appendPlaceholders(list, builder, ")");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(sql);
        int index = 1;
        for (String id : list) {
            statement.bindString(index, id);
            index++;
        }
        RoomDatabase database = this.dao.database;
        // The update runs inside its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
