/*
 * Runs once per activity when its context becomes available: it marks the activity injected and
 * fetches its generated component.
 */
package app.personaltrainer.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class ComponentContextListener implements OnContextAvailableListener {
    public final ComponentActivity activity;

    public ComponentContextListener(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity componentActivity = this.activity;
        // The injected flag turns any repeat callback into a no-op.
        if (!componentActivity.injected) {
            componentActivity.injected = true;
            ActivityComponent component = (ActivityComponent) componentActivity.generatedComponent();
            // The casts only check the component and the activity type
            LandscapeActivity landscapeActivity = (LandscapeActivity) componentActivity;
            // getClass() here only forces a NullPointerException if the component is null.
            component.getClass();
        }
    }
}
