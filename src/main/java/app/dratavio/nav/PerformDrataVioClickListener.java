package app.dratavio.nav;

import android.view.View;

import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment;

/**
 * Every click goes to the view model's handleClick, whichever view was clicked.
 */
public final class PerformDrataVioClickListener
implements View.OnClickListener {
    public final PerformDrataVioWorkoutFragment fragment;

    public PerformDrataVioClickListener(PerformDrataVioWorkoutFragment performDrataVioWorkoutFragment) {
        this.fragment = performDrataVioWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformDrataVioWorkoutFragment.WORKOUT_FLAGS;
        this.fragment.getWorkoutViewModel().handleClick();
    }
}
