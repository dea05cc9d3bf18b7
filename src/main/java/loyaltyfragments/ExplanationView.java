package loyaltyfragments;

/**
 * Base of the loyalty overview screen: the same per-fragment component and Hilt view model factory
 * as the onboarding's base.
 */
public abstract class ExplanationView extends PageAdapter {
    public ExplanationView() {
    }
}
