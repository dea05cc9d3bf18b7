/*
 * Callback contract: one void method that receives a ChangeYourLifeFragment instance.
 */
package app.onboarding.actions;

import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment;

public interface ChangeYourLifeAction {

    void injectChangeYourLifeFragment(ChangeYourLifeFragment changeYourLifeFragment);
}
