// Stand-in for Realm Java's io.realm.internal.Util (the argument checks the in-tree code calls).
package io.realm.internal;

public class Util {

    public static void checkEmpty(String argValue, String argName) {
        if (argValue == null || argValue.isEmpty()) {
            throw new IllegalArgumentException("Non-empty '" + argName + "' required.");
        }
    }

    public static void checkNull(Object argValue, String argName) {
        if (argValue == null) {
            throw new IllegalArgumentException("Nonnull '" + argName + "' required.");
        }
    }
}
