/*
 * LiveData observer that copies a Boolean selected state to two places: the perform fragment's
 * player pause state and the toggle button in the given binding's controls layout.
 */
package app.followalong.nav;

import androidx.lifecycle.Observer;

import app.binding.FollowAlongBinding2;

import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;

public final class PerformFollowAlongSelectedObserver
implements Observer {
    public final FollowAlongBinding2 binding;
    public final PerformFollowAlongWorkoutFragment fragment;

    public PerformFollowAlongSelectedObserver(PerformFollowAlongWorkoutFragment performFollowAlongWorkoutFragment, FollowAlongBinding2 binding) {
        this.fragment = performFollowAlongWorkoutFragment;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast throws ClassCastException if the observed value is not a Boolean, before either
        // the player or the button is changed.
        Boolean selected = (Boolean)value;
        int flags = PerformFollowAlongWorkoutFragment.WORKOUT_FLAGS;
        // The player plays exactly when the toggle is selected. A null value throws when it is
        // unboxed.
        this.fragment.getPlayer().setPaused(!selected);
        this.binding.controlsLayout.toggleButton.setSelected(selected);
    }
}
