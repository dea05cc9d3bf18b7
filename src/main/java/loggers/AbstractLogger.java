package loggers;

/**
 * Base of the loggers a library writes its debug messages to.
 */
public abstract class AbstractLogger {
    public abstract void debug(String message);
}
