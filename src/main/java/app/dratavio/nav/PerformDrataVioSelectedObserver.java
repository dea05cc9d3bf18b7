package app.dratavio.nav;

import androidx.lifecycle.Observer;

import app.binding.DrataVioBinding2;

import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment;

public final class PerformDrataVioSelectedObserver
implements Observer {
    public final DrataVioBinding2 binding;
    public final PerformDrataVioWorkoutFragment fragment;

    public PerformDrataVioSelectedObserver(PerformDrataVioWorkoutFragment performDrataVioWorkoutFragment, DrataVioBinding2 binding) {
        this.fragment = performDrataVioWorkoutFragment;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean selected = (Boolean)value;
        int flags = PerformDrataVioWorkoutFragment.WORKOUT_FLAGS;
        // The player plays exactly when the toggle is selected. A null value throws when it is
        // unboxed.
        this.fragment.getPlayer().setPaused(!selected);
        this.binding.controlsLayout.toggleButton.setSelected(selected);
    }
}
