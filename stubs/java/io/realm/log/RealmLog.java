// Stand-in for Realm Java's io.realm.log.RealmLog: writes to android.util.Log under Realm's tag.
package io.realm.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

public final class RealmLog {

    private static final String TAG = "REALM_JAVA";
    private static volatile int level = LogLevel.WARN;

    private RealmLog() {
    }

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        RealmLog.level = level;
    }

    public static void debug(String message, Object... args) {
        log(LogLevel.DEBUG, null, message, args);
    }

    public static void debug(Throwable throwable, String message, Object... args) {
        log(LogLevel.DEBUG, throwable, message, args);
    }

    public static void info(String message, Object... args) {
        log(LogLevel.INFO, null, message, args);
    }

    public static void info(Throwable throwable, String message, Object... args) {
        log(LogLevel.INFO, throwable, message, args);
    }

    public static void warn(String message, Object... args) {
        log(LogLevel.WARN, null, message, args);
    }

    public static void warn(Throwable throwable, String message, Object... args) {
        log(LogLevel.WARN, throwable, message, args);
    }

    public static void error(String message, Object... args) {
        log(LogLevel.ERROR, null, message, args);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        log(LogLevel.ERROR, throwable, message, args);
    }

    private static void log(int logLevel, Throwable throwable, String message, Object... args) {
        if (logLevel < level) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (message != null) {
            text.append(args != null && args.length > 0 ? String.format(Locale.US, message, args) : message);
        }
        if (throwable != null) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            text.append('\n').append(trace);
        }
        int priority = logLevel <= LogLevel.TRACE ? Log.VERBOSE : logLevel == LogLevel.DEBUG ? Log.DEBUG
                : logLevel == LogLevel.INFO ? Log.INFO : logLevel == LogLevel.WARN ? Log.WARN : Log.ERROR;
        try {
            Log.println(priority, TAG, text.toString());
        } catch (RuntimeException | LinkageError e) {
            System.err.println(TAG + ": " + text);
        }
    }
}
