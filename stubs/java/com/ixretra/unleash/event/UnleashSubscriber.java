// Stand-in for the Unleash Java client's UnleashSubscriber (see ../UnleashContext.java): told of each toggle fetch
// and of errors; every method does nothing unless overridden.
package com.ixretra.unleash.event;

public interface UnleashSubscriber {
    default void togglesFetched(int featureCount) {
    }

    default void onError(Exception error) {
    }
}
