/*
 * LiveData observer that mirrors a Boolean playing state onto the fragment's player and the
 * timer's play button.
 */
package app.followalongintro;

import app.binding.VideoPlayerBinding;

import androidx.lifecycle.Observer;

import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;

public final class PlayStateObserver implements Observer {
    public final FollowAlongIntroFragment fragment;

    public final VideoPlayerBinding binding;

    public PlayStateObserver(VideoPlayerBinding binding, FollowAlongIntroFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean state = (Boolean) value;
        int defaultValue = FollowAlongIntroFragment.DEFAULT_VALUE;
        // true unpauses the player and selects the button, and false pauses it and deselects the
        // button. A null value throws on unboxing.
        this.fragment.getPlayer().setPaused(!state.booleanValue());
        this.binding.workoutTimer.playButton.setSelected(state.booleanValue());
    }
}
