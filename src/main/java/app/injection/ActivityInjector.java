/*
 * Runs Hilt member injection for the onboarding activity once, when its context first becomes
 * available. The listener checks and sets the activity's injected flag, then passes the activity
 * to its generated component cast to OnBoardingInjector.
 */
package app.injection;

import android.content.Context;

import com.gartedor.fitness.ui.onboarding.OnBoardingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public ActivityInjector(InjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectedActivity activity = this.activity;
        // The flag makes later context callbacks do nothing, and it is set before injecting.
        if (!activity.injected) {
            activity.injected = true;
            ((OnBoardingInjector) activity.generatedComponent()).injectOnBoarding((OnBoardingActivity) activity);
        }
    }
}
