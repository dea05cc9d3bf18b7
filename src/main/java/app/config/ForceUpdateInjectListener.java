package app.config;

import android.content.Context;

import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity;

public final class ForceUpdateInjectListener implements g.b_2 {
    public final ForceUpdateBaseActivity activity;

    public ForceUpdateInjectListener(ForceUpdateBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        ForceUpdateBaseActivity activity = this.activity;
        // The flag is set before injecting, so repeated context callbacks inject only once. Any
        // other activity type fails the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((ForceUpdateEntryPoint) activity.generatedComponent()).inject((ForceUpdateActivity) activity);
        }
    }
}
