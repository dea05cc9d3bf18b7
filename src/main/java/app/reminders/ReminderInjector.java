package app.reminders;

/**
 * Marker the fragment component implements; no fragment injects members through it, so it declares
 * no inject method.
 */
public interface ReminderInjector {
}
