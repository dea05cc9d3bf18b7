package app.customedit;

import com.gartedor.fitness.ui.custom.edit.workout.EditEvroTixActivity;

public interface EditEvroTixInjector {
    void inject(EditEvroTixActivity editEvroTixActivity);
}
