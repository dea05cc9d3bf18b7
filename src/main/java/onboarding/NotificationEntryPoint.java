/*
 * Empty type that the gender screen casts its generated component to on attach.
 */
package onboarding;

public interface NotificationEntryPoint {
}
