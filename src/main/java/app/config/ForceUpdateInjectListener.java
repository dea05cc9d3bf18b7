/*
 * Injects a ForceUpdateBaseActivity the first time its context becomes available, through the
 * ForceUpdateEntryPoint that its generated component must implement.
 */
package app.config;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity;

public final class ForceUpdateInjectListener implements OnContextAvailableListener {
    public final ForceUpdateBaseActivity activity;

    public ForceUpdateInjectListener(ForceUpdateBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ForceUpdateBaseActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so later context callbacks skip injection.
            activity.injected = true;
            ((ForceUpdateEntryPoint) activity.generatedComponent()).inject((ForceUpdateActivity) activity);
        }
    }
}
