/*
 * Callback contract with one void method receiving a HowItWorksFragment instance.
 */
package app.onboarding.actions;

import com.gartedor.gartedor66.onboarding.ui.HowItWorksFragment;

public interface HowItWorksAction2 {

    void injectHowItWorksFragment(HowItWorksFragment howItWorksFragment);
}
