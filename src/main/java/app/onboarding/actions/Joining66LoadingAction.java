/*
 * Callback contract: one void method that receives a Joining66LoadingFragment instance.
 */
package app.onboarding.actions;

import com.gartedor.gartedor66.onboarding.ui.Joining66LoadingFragment;

public interface Joining66LoadingAction {

    void injectJoining66LoadingFragment(Joining66LoadingFragment joining66LoadingFragment);
}
