/*
 * Contract that Gartedor66ConfirmationFragmentBase casts its Hilt component to in order to inject
 * a Gartedor66ConfirmationFragment.
 */
package app.onboarding.actions;

import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;

public interface ConfirmationInjector {
    void injectGartedor66ConfirmationFragment(Gartedor66ConfirmationFragment gartedor66ConfirmationFragment);
}
