package app.tagging;

import app.contentsync.DoubleBuffer;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

/**
 * Runs the tagged item sync in the transaction (kind 0); no lambda of another kind is built.
 */
public final class ProgressLambda implements Function1 {

    public final int kind;
    public final Object owner;
    public final Object item;

    public ProgressLambda(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {

            case 0:
                final TaggedItemDao dao = (TaggedItemDao) owner;
                final DoubleBuffer buffer = (DoubleBuffer) item;
                final Continuation continuation = (Continuation) obj;
                return dao.superRunSync(buffer, continuation);
            default:
                throw new IllegalStateException("ProgressLambda kind " + kind);
        }
    }
}
