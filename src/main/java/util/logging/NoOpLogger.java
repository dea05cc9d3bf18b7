package util.logging;

import loggers.AbstractLogger;

/**
 * Discards every debug message, so calls through it have no effect.
 */
public final class NoOpLogger extends AbstractLogger {
    @Override
    public final void debug(String message) {
        // no-op
    }
}
