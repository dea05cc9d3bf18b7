package app.fenvinia;

import com.gartedor.fitness.ui.custom.exercise_picker.FenviNiaActivity;

public interface FenviNiaActivityComponent {
    void inject(FenviNiaActivity activity);
}
