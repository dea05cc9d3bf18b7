// Stand-in for the Unleash Java client's scheduled executor (see ../UnleashContext.java): one shared daemon thread
// that runs the periodic toggle fetches.
package com.ixretra.unleash.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class UnleashScheduledExecutorFactory implements UnleashScheduledExecutor {
    private static final UnleashScheduledExecutorFactory INSTANCE = new UnleashScheduledExecutorFactory();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "unleash-api-executor");
        thread.setDaemon(true);
        return thread;
    });

    public static UnleashScheduledExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public ScheduledFuture<?> setInterval(Runnable command, long initialDelaySec, long periodSec) {
        return executor.scheduleAtFixedRate(command, initialDelaySec, periodSec, TimeUnit.SECONDS);
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }
}
