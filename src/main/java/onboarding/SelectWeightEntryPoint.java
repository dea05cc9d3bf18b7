package onboarding;

/**
 * Empty interface that declares no members.
 */
public interface SelectWeightEntryPoint {
}
