/*
 * A Callable that removes author rows by id from the DAO's Room database in one write transaction,
 * returning Unit.
 */
package app.author;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.scenarioteaser.DeleteStatementHelper;
import app.media.TextBuilderHelper;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** Deletes the authors with the given ids (ContentDao.deleteAuthors). */
public final class PlanDataModel implements Callable {
  public final ContentDao dao;
  public final List<String> ids;

  public PlanDataModel(ContentDao dao, List list) {
    this.dao = dao;
    this.ids = list;
  }

  @Override
  @NonNull
  public final Object call() {
    // The loop below binds one value per id in list order, so the statement needs one placeholder
    // for each id.
    String sql = DeleteStatementHelper.joinPlaceholders(this.ids, TextBuilderHelper.newStringBuilder("DELETE FROM author WHERE id in ("), ")");
    RoomDatabase database = this.dao.database;
    SupportSQLiteStatement statement = database.compileStatement(sql);
    // SQLite parameter indexes start at 1.
    int index = 1;
    for (String id : this.ids) {
      statement.bindString(index, id);
      index++;
    }
    // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // delete back.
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
