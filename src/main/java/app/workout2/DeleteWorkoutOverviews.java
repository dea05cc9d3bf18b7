/*
 * Deletes every workoutoverview row whose id is in the given list, using one statement run inside
 * a transaction. DeleteStatementHelper builds the SQL text from the id list and the closing
 * parenthesis. The ids are then bound to consecutive parameters, and the transaction is committed
 * only if the update returns without throwing.
 */
package app.workout2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.TextBuilderHelper;
import app.scenarioteaser.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteWorkoutOverviews implements Callable<Unit> {
  private final WorkoutDaoImpl dao;

  private final List<String> ids;

  public DeleteWorkoutOverviews(WorkoutDaoImpl dao, ArrayList<String> arrayList) {
    this.dao = dao;
    this.ids = arrayList;
  }

  @NonNull
  @Override
  public Unit call() {
    final StringBuilder _stringBuilder = TextBuilderHelper.newStringBuilder("DELETE FROM workoutoverview WHERE id in (");
    final String _sql = DeleteStatementHelper.joinPlaceholders(ids, _stringBuilder, ")");
    final RoomDatabase _db = dao.database;
    final SupportSQLiteStatement _stmt = _db.compileStatement(_sql);
    // SQLite parameters are 1-based, so the ids are bound in list order to indexes 1 through
    // ids.size(), which must match the placeholders in _sql.
    int _argIndex = 1;
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    _db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      _db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
    }
  }
}
