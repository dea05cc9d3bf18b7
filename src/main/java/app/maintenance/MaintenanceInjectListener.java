package app.maintenance;

import android.content.Context;

import com.gartedor.fitness.maintenance.MaintenanceModeActivity;

public final class MaintenanceInjectListener implements g.b_2 {
    public final InjectableActivity host;

    public MaintenanceInjectListener(InjectableActivity host) {
        this.host = host;
    }

    @Override
    public final void a(Context context) {
        InjectableActivity instance = this.host;
        // The flag is set before injecting, so injection runs at most once per instance; the host
        // must be a MaintenanceModeActivity.
        if (!instance.injected) {
            instance.injected = true;
            ((MaintenanceActivityInjector) instance.generatedComponent()).injectActivity((MaintenanceModeActivity) instance);
        }
    }
}
