/*
 * Sends debug messages to a java.util.logging Logger at FINE; logger must be set before use.
 */
package util.logging;

import loggers.AbstractLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JavaUtilLogger extends AbstractLogger {
    public Logger logger;

    @Override
    public final void debug(String str) {
        this.logger.log(Level.FINE, str);
    }
}
