/*
 * Empty type that the marketing screen's generated component must implement.
 */
package onboarding;

public interface SelectMarketingEntryPoint {
}
