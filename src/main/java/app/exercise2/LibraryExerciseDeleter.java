/*
 * Deletes every libraryexercise row whose id is in the given list, as a Callable. call() builds an
 * IN (...) statement from the ids, binds each id in list order, runs the delete inside a
 * transaction on the DAO's database, and yields Unit.
 */
package app.exercise2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LibraryExerciseDeleter implements Callable {
    public final ExerciseDao_Impl database;
    public final List ids;

    public LibraryExerciseDeleter(ExerciseDao_Impl exerciseDao_Impl, ArrayList arrayList) {
        this.database = exerciseDao_Impl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM libraryexercise WHERE id in (");
        List ids = this.ids;
        String statementSql = DeleteStatementHelper.joinPlaceholders(ids, builder, ")");
        ExerciseDao_Impl exerciseDao_Impl = this.database;
        SupportSQLiteStatement statement = exerciseDao_Impl.database.compileStatement(statementSql);
        // Parameters are 1-based and bound in list order, so the built SQL must hold one
        // placeholder per id. For example, ids ["a","b"] bind a to 1 and b to 2.
        int index = 1;
        for (String str : (List<String>) ids) {
            statement.bindString(index, str);
            index++;
        }
        RoomDatabase appDatabase = exerciseDao_Impl.database;
        appDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marking success before the finally lets endTransaction commit the delete. If the
            // delete throws, the transaction ends unmarked and rolls back.
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
