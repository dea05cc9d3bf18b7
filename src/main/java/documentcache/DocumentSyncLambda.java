/*
 * Adapts DocumentDao.syncDocuments to the one-argument lambda that withTransaction expects. That
 * argument is the continuation, and the DAO and buffer are captured when the lambda is built.
 */
package documentcache;

import kotlin.coroutines.Continuation;

import app.contentsync.DoubleBuffer;

import kotlin.jvm.functions.Function1;

public final class DocumentSyncLambda implements Function1 {
    public final DocumentDao_Impl dao;
    public final DoubleBuffer buffer;

    public DocumentSyncLambda(DocumentDao_Impl dao, DoubleBuffer buffer) {
        this.dao = dao;
        this.buffer = buffer;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DocumentDao.syncDocuments(dao, buffer, continuation);
    }
}
