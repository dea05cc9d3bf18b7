/*
 * Base for requests without a value; a() discards resultOrThrow's result.
 */
package io.realm.internal.network;

public abstract class e_2 extends NetworkRequest {
    public final void a() {
        super.resultOrThrow();
    }

    @Override
    public final Object mapSuccess(Object obj) {
        return null;
    }
}
