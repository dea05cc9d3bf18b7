/*
 * Inserts a list of items through the DAO's insertion adapter inside a single database
 * transaction, then returns Kotlin's Unit as the result.
 */
package app.obvavex;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCallable implements Callable {
   public final List items;
   public final FollowAlongWorkoutDao_Impl dao;

   public InsertCallable(FollowAlongWorkoutDao_Impl dao, ArrayList items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   @NonNull
   public final Object call() {
      FollowAlongWorkoutDao_Impl databaseDao = this.dao;
      databaseDao.database.beginTransaction();

      try {
         databaseDao.insertionAdapter.insert(this.items);
         // Reached only after the insert returns; if it throws, the finally block ends the
         // transaction without this mark, so the batch is rolled back.
         databaseDao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         databaseDao.database.endTransaction();
      }
   }
}
