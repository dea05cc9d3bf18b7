package app.dratavio.nav;

import android.view.View;

import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment;

/**
 * Pauses through the view model rather than the player. The clicked view is ignored.
 */
public final class PerformDrataVioPauseClickListener
implements View.OnClickListener {
    public final PerformDrataVioWorkoutFragment fragment;

    public PerformDrataVioPauseClickListener(PerformDrataVioWorkoutFragment performDrataVioWorkoutFragment) {
        this.fragment = performDrataVioWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformDrataVioWorkoutFragment.WORKOUT_FLAGS;
        this.fragment.getWorkoutViewModel().pause();
    }
}
