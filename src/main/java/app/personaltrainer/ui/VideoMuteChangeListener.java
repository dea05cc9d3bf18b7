/*
 * Callback that takes a Boolean sound-on flag for the video fragment and applies it to the
 * player's mute state and to the controls' forward button.
 */
package app.personaltrainer.ui;

import app.binding.VideoScreenBinding;

import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoMuteChangeListener implements Function1 {
    public final VideoScreenBinding binding;
    public final PersonalTrainerVideoFragment fragment;

    public VideoMuteChangeListener(PersonalTrainerVideoFragment personalTrainerVideoFragment, VideoScreenBinding videoScreenBinding) {
        this.fragment = personalTrainerVideoFragment;
        this.binding = videoScreenBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        int defaultValue = PersonalTrainerVideoFragment.DEFAULT_VALUE;
        PersonalTrainerVideoFragment personalTrainerVideoFragment = this.fragment;
        // true unmutes the player and selects the button; false mutes it and deselects it. A null
        // argument throws NullPointerException on unboxing.
        personalTrainerVideoFragment.getPlayer().setMuted(!bool.booleanValue());
        this.binding.controls.forwardButton.setSelected(bool.booleanValue());
        // Returns Unit because the callback is a Kotlin Function1 with no meaningful result.
        return Unit.INSTANCE;
    }
}
