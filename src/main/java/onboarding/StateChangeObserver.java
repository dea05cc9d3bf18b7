/*
 * Applies each new SelectDobState to the date-of-birth screen. The next button's enabled state
 * goes to the parent fragment when that parent implements OnboardingActions. A non-null date of
 * birth refreshes the fragment's date views.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.injection.OnboardingActions;
import app.onboarding2.SelectDobState;

import java.util.Date;

public final class StateChangeObserver implements Observer {
    public final SelectDobFragment fragment;

    public StateChangeObserver(SelectDobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SelectDobState state = (SelectDobState) obj;
        boolean isValid = state.isEnableNextButton();
        SelectDobFragment fragment = this.fragment;
        Fragment parentFragment = fragment.getParentFragment();
        OnboardingActions actions;
        // With no parent, or a parent lacking OnboardingActions, the enable state is not delivered
        // anywhere.
        if (parentFragment instanceof OnboardingActions) {
            actions = (OnboardingActions) parentFragment;
        } else {
            actions = null;
        }
        if (actions != null) {
            actions.setNextEnabled(isValid);
        }
        // A null date leaves the currently shown date views untouched.
        Date date = state.getDateOfBirth();
        if (date != null) {
            fragment.updateDateViews(date);
        }
        if (date != null) {
            fragment.updateDateViews(date);
        }
    }
}
