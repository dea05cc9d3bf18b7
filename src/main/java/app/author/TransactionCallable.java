/*
 * Inserts a list of authors through the DAO's adapter as one transaction, and
 * ContentDao.upsertAuthors passes it to CoroutinesRoom.execute.
 */
package app.author;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionCallable implements Callable {
  public final ContentDao dao;
  public final List items;

  public TransactionCallable(ContentDao dao, List arrayList) {
    this.dao = dao;
    this.items = arrayList;
  }

  @Override
  @NonNull
  public final Object call() {
    ContentDao dao = this.dao;
    final RoomDatabase database = dao.database;
    // beginTransaction sits before try so that endTransaction only runs for a transaction that was
    // opened. setTransactionSuccessful is reached only if insert does not throw; otherwise
    // endTransaction rolls the inserts back.
    database.beginTransaction();
    try {
      dao.insertionAdapter.insert(this.items);
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }
}
