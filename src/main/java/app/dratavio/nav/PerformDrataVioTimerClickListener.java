package app.dratavio.nav;

import android.view.View;

import com.gartedor.fitness.ui.drataVio.perform.DrataVioPerformFragment;
import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment;

import app.ui.collapse.AutoHideController;

public final class PerformDrataVioTimerClickListener
implements View.OnClickListener {
    public final PerformDrataVioWorkoutFragment fragment;

    public PerformDrataVioTimerClickListener(PerformDrataVioWorkoutFragment performDrataVioWorkoutFragment) {
        this.fragment = performDrataVioWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = PerformDrataVioWorkoutFragment.WORKOUT_FLAGS;
        DrataVioPerformFragment performFragment = this.fragment;
        performFragment.getPlayer().togglePlayback();
        // State is read after the toggle. If the player is now playing, the controls hide at once;
        // if paused, they show with 2000L.
        if (performFragment.getPlayer().isPlaying()) {
            AutoHideController autoHideController = performFragment.disposables;
            autoHideController.hide();
        } else {
            AutoHideController autoHideController = performFragment.disposables;
            autoHideController.show(2000L);
        }
    }
}
