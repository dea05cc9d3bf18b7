package app.ralbetix;

import app.binding.VideoPlayerBinding;

import androidx.lifecycle.Observer;

import com.gartedor.fitness.ui.drataVio.intro.DrataVioIntroFragment;

public final class PlayStateObserver implements Observer {
    public final DrataVioIntroFragment fragment;

    public final VideoPlayerBinding binding;

    public PlayStateObserver(VideoPlayerBinding binding, DrataVioIntroFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean state = (Boolean) value;
        int defaultValue = DrataVioIntroFragment.DEFAULT_VALUE;
        this.fragment.getPlayer().setPaused(!state.booleanValue());
        this.binding.workoutTimer.playButton.setSelected(state.booleanValue());
    }
}
