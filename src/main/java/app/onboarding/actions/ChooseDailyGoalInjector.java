/*
 * Contract that ChooseDailyGoalFragmentBase casts its Hilt component to, so it can inject a
 * ChooseDailyGoalFragment.
 */
package app.onboarding.actions;

import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment;

public interface ChooseDailyGoalInjector {
    void injectChooseDailyGoalFragment(ChooseDailyGoalFragment fragment);
}
