package app.logging2;

/**
 * The log levels as the ints they are passed around as (1 = ERROR … 5 = TRACE), with their
 * numeric values (ERROR 40, WARN 30, INFO 20, DEBUG 10, TRACE 0) and names.
 */
final class LogLevels {

    private static final int[] VALUES = {40, 30, 20, 10, 0};

    private static final String[] NAMES = {"ERROR", "WARN", "INFO", "DEBUG", "TRACE"};

    private LogLevels() {
    }

    static int toInt(int level) {
        return VALUES[level - 1];
    }

    static String name(int level) {
        return level >= 1 && level <= NAMES.length ? NAMES[level - 1] : "null";
    }
}
