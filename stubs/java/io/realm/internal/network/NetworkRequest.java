// Stand-in for Realm Java's io.realm.internal.network.NetworkRequest: a request to the sign-in service that
// execute() answers through onSuccess/onError. The stand-in service answers at once, so an execute() that returns
// without an answer counts as a success with no value.
package io.realm.internal.network;

import io.realm.mongodb.AppException;

import java.util.concurrent.CountDownLatch;

public abstract class NetworkRequest<T> {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T success;
    private volatile AppException error;

    public void onSuccess(Object result) {
        success = mapSuccess(result);
        done.countDown();
    }

    public void onError(AppException error) {
        this.error = error;
        done.countDown();
    }

    protected abstract T mapSuccess(Object result);

    protected abstract void execute(NetworkRequest<T> callback);

    public T resultOrThrow() {
        execute(this);
        if (done.getCount() > 0) {
            onSuccess(null);
        }
        if (error != null) {
            throw error;
        }
        return success;
    }
}
