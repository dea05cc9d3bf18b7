/*
 * Routes a click to one of two handlers chosen by a fixed int, casting the stored object to the
 * type that handler needs.
 */
package app.followalong.nav;

import android.view.View;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;
import com.gartedor.fitness.ui.perform.ActiveExerciseHolderView;

/**
 * Kind 0 expects a PerformFollowAlongWorkoutFragment and shows its paused dialog. Every other kind
 * expects an ActiveExerciseHolderView and passes it the clicked view.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object, so a kind that doesn't match the target fails with ClassCastException on
     * the first click, not at construction.
     */
    public final Object target;

    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Listing default first doesn't change matching: only 0 takes the fragment branch, while 1
        // or -1 go to the holder.
        switch(this.kind) {
            default: {
                ActiveExerciseHolderView.onHolderClicked((ActiveExerciseHolderView)this.target, view);
                return;
            }
            case 0: {
                FollowAlongPerformFragment performFragment = (PerformFollowAlongWorkoutFragment)this.target;
                int flags = PerformFollowAlongWorkoutFragment.WORKOUT_FLAGS;
                performFragment.showPausedDialog();
                return;
            }
        }
    }
}
