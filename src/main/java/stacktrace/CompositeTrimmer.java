package stacktrace;

/**
 * This is a composite trimmer, it will process an array of {@link StackTraceTrimmer}
 * to ensure the result stack trace is smaller than the limit.
 *
 */
public final class CompositeTrimmer implements StackTraceTrimmer {
    public final StackTraceTrimmer[] trimmers;

    // fallback trimmer to ensure the resulting stack trace is within the limit
    public final TruncatingTrimmer fallback;

    public CompositeTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallback = new TruncatingTrimmer();
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {

        // if the stack trace is smaller than the limit we return it as is
        if (stackTrace.length <= 1024)
            return stackTrace;

        StackTraceElement[] result = stackTrace;

        for (StackTraceTrimmer trimmer : trimmers) {

            // we stop processing trimmers if stack trace already matches the criteria
            if (result.length <= 1024)
                break;

            result = trimmer.trim(result);
        }

        // if we end with a stacktrace bigger than the limit,
        // we fallback to a simple truncating algorithm
        if (result.length > 1024)
            result = fallback.trim(result);

        return result;
    }
}
