package stacktrace;

/**
 * Data holder of the information that can be retrieve about a Throwable in the JVM.
 *
 */
public final class ThrowableData {

    public final String className;

    public final String message;

    public final StackTraceElement[] stackTrace;

    public final ThrowableData cause;

    public ThrowableData(String className, String message, StackTraceElement[] stackTrace, ThrowableData cause) {
        this.className = className;
        this.message = message;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
