package app.maintenance;

import com.gartedor.fitness.maintenance.MaintenanceModeActivity;

/**
 * Component contract that MaintenanceInjectListener casts to when injecting
 * MaintenanceModeActivity.
 */
public interface MaintenanceActivityInjector {
    void injectActivity(MaintenanceModeActivity activity);
}
