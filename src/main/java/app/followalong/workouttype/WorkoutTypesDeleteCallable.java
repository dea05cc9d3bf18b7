/*
 * Deletes the workout types whose ids are in the given list with one DELETE using an IN clause,
 * run inside a transaction, and returns Unit for removeItems.
 */
package app.followalong.workouttype;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;

import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WorkoutTypesDeleteCallable implements Callable {
    public final WorkoutTypeDaoImpl dao;
    public final List ids;

    public WorkoutTypesDeleteCallable(WorkoutTypeDaoImpl workoutTypeDaoImpl, ArrayList arrayList) {
        this.dao = workoutTypeDaoImpl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM workouttype WHERE id in (");
        List list = this.ids;
        // The binding loop below puts the ids at positions 1, 2, 3 and so on in list order, so the
        // finished SQL must hold exactly one placeholder per id.
        String sql = DeleteStatementHelper.joinPlaceholders(list, builder, ")");
        WorkoutTypeDaoImpl workoutTypeDaoImpl = this.dao;
        SupportSQLiteStatement statement = workoutTypeDaoImpl.database.compileStatement(sql);
        int i = 1;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            statement.bindString(i, str);
            i++;
        }
        ContentRoomDatabase appDatabase = workoutTypeDaoImpl.database;
        appDatabase.beginTransaction();
        try {
            // If the delete throws, endTransaction runs without the success mark and nothing is
            // removed.
            statement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
