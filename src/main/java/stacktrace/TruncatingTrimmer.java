package stacktrace;

/**
 * Simple trimmer which just copy the first A elements, and the last B elements
 * with A + B = maxSize
 *
 */
public final class TruncatingTrimmer implements StackTraceTrimmer {

    // Maximum number of stack trace elements we want to keep
    public final int maxSize = 1024;

    /**
     * Ensures that the result stack trace is no larger than maxSize.
     */
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxSize)
            return stackTrace;

        final int last = maxSize / 2;
        final int first = maxSize - last;

        StackTraceElement[] trace = new StackTraceElement[maxSize];
        System.arraycopy(stackTrace, 0, trace, 0, first);
        System.arraycopy(stackTrace, stackTrace.length - last, trace, first, last);

        return trace;
    }
}
