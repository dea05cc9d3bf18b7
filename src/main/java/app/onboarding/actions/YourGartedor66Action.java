package app.onboarding.actions;

import com.gartedor.gartedor66.onboarding.ui.YourGartedor66Fragment;

/**
 * Single-method callback applied to a YourGartedor66Fragment. It returns nothing.
 */
public interface YourGartedor66Action {

    void injectYourGartedor66Fragment(YourGartedor66Fragment yourGartedor66Fragment);
}
