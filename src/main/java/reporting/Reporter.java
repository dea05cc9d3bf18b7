package reporting;

/** Reports problems of the logging setup itself on standard error. */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String message) {
        System.err.println("SLF4J: " + message);
    }
}
