package app.dratavio.nav;

import android.view.View;

import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment;

/**
 * Passes null as the position. seekToPosition decides what null means.
 */
public final class PerformDrataVioSkipClickListener
implements View.OnClickListener {
    public final PerformDrataVioWorkoutFragment fragment;

    public PerformDrataVioSkipClickListener(PerformDrataVioWorkoutFragment performDrataVioWorkoutFragment) {
        this.fragment = performDrataVioWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformDrataVioWorkoutFragment.WORKOUT_FLAGS;
        this.fragment.seekToPosition(null);
    }
}
