/*
 * Deletes every workoutequipmentfilter row whose id is in a given list, as one statement run
 * inside its own database transaction. EquipmentFilterDao hands this callable to Room's coroutine
 * executor, and it returns Kotlin's Unit when the delete completes.
 */
package app.equipment2;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdsCallable implements Callable {
    public final EquipmentFilterDao dao;
    public final List ids;

    public DeleteByIdsCallable(EquipmentFilterDao equipmentFilterDao, ArrayList arrayList) {
        this.dao = equipmentFilterDao;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("DELETE FROM workoutequipmentfilter WHERE id in (");
        List list = this.ids;
        // The helper finishes the statement text from the id list and the closing parenthesis. The
        // loop below binds one string per id, in list order, starting at index 1.
        String sql = DeleteStatementHelper.appendInClause(list, newStringBuilder, ")");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(sql);
        int i = 1;
        for (String str : (List<String>) list) {
            statement.bindString(i, str);
            i++;
        }
        ContentRoomDatabase appDatabase = this.dao.database;
        // If execute throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the delete back.
        appDatabase.beginTransaction();
        try {
            statement.execute();
            appDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase.endTransaction();
        }
    }
}
