package app.dratavio.nav;

import android.view.View;

import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment;

public final class PerformDrataVioNextClickListener
implements View.OnClickListener {
    public final PerformDrataVioWorkoutFragment fragment;

    public PerformDrataVioNextClickListener(PerformDrataVioWorkoutFragment performDrataVioWorkoutFragment) {
        this.fragment = performDrataVioWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformDrataVioWorkoutFragment.WORKOUT_FLAGS;
        // The controls toggle only when next() returns true. A false result leaves them as they
        // are.
        if (this.fragment.getWorkoutViewModel().next()) {
            this.fragment.disposables.toggle();
        }
    }
}
