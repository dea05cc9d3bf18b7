/*
 * Registered by InjectableActivity's constructor, this listener waits for the activity's context,
 * checks and sets the activity's shared injected flag, and asks the activity's generated component
 * to inject it as an AppIntroActivity.
 */
package app.intro;

import android.content.Context;

import com.gartedor.fitness.ui.intro.AppIntroActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public final class ActivityContextListener implements OnContextAvailableListener {
    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before injecting, so a repeated callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((IntroActivityInjector) activity.generatedComponent()).injectIntro((AppIntroActivity) activity);
        }
    }

    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }
}
