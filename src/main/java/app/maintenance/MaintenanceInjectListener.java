/*
 * Injects the host activity through its component the first time its context becomes available.
 */
package app.maintenance;

import android.content.Context;

import com.gartedor.fitness.maintenance.MaintenanceModeActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MaintenanceInjectListener implements OnContextAvailableListener {
    public final InjectableActivity host;

    public MaintenanceInjectListener(InjectableActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity instance = this.host;
        // The flag is set before the cast and call, so a repeat dispatch skips injection. The
        // component must implement MaintenanceActivityInjector, and the host must be a
        // MaintenanceModeActivity.
        if (!instance.injected) {
            instance.injected = true;
            ((MaintenanceActivityInjector) instance.generatedComponent()).injectActivity((MaintenanceModeActivity) instance);
        }
    }
}
