/*
 * Holds one process-wide static slot, which stays null until assigned.
 */
package app.singleton;

public final class SharedInstance {
    public static SharedInstance instance;
}
