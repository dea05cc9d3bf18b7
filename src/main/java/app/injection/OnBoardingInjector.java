/*
 * Contract that the generated activity component is cast to, so ActivityInjector can inject an
 * OnBoardingActivity.
 */
package app.injection;

import com.gartedor.fitness.ui.onboarding.OnBoardingActivity;

public interface OnBoardingInjector {
    void injectOnBoarding(OnBoardingActivity onBoardingActivity);
}
