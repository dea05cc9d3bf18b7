/*
 * Declares inject, through which a Dagger component fills EditCustomWorkoutActivity's injected
 * fields.
 */
package app.customedit;

import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivity;

public interface EditCustomWorkoutInjector {
    void inject(EditCustomWorkoutActivity editCustomWorkoutActivity);
}
