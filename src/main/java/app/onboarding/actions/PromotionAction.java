/*
 * Callback contract with one void method receiving a PromotionFragment instance.
 */
package app.onboarding.actions;

import com.gartedor.gartedor66.onboarding.ui.PromotionFragment;

public interface PromotionAction {

    void injectPromotionFragment(PromotionFragment promotionFragment);
}
