// Stand-in for the Unleash Java client's UnleashScheduledExecutor (see ../UnleashContext.java).
package com.ixretra.unleash.util;

import java.util.concurrent.ScheduledFuture;

public interface UnleashScheduledExecutor {
    ScheduledFuture<?> setInterval(Runnable command, long initialDelaySec, long periodSec);

    void shutdown();
}
