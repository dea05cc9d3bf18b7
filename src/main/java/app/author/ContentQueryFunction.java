/*
 * Adapts the author sync to the Kotlin Function1 that RoomDatabaseKt.withTransaction expects:
 * invoke receives the transaction's Continuation and returns AuthorSyncer.syncAuthors for the
 * stored DAO and DoubleBuffer unchanged.
 */
package app.author;

import app.contentsync.DoubleBuffer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContentQueryFunction implements Function1 {
  public final ContentDao dao;
  public final DoubleBuffer params;

  public ContentQueryFunction(ContentDao dao, DoubleBuffer params) {
    this.dao = dao;
    this.params = params;
  }

  @Override
  public final Object invoke(Object obj) {
    Continuation continuation = (Continuation) obj;
    ContentDao dao = this.dao;
    return AuthorSyncer.syncAuthors(dao, this.params, continuation);
  }
}
