/*
 * Acts as a zero-argument callback whose behaviour is chosen by the stored kind and whose target
 * is cast to the fragment type that kind expects. Kind 0 builds a SoundPlayer from a
 * perform-workout fragment. Any other kind runs two settings actions on a settings fragment. A
 * caller must pair each kind with the matching fragment, or the cast throws ClassCastException.
 */
package app.followalong.nav;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.audio.player.SoundPlayer;
import app.settings2.Fill66CalendarJob;
import app.settings2.SettingsNewViewModel;
import app.ui.collapse.UserViewModelFragment;

import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;
import com.gartedor.fitness.ui.settings.SettingsFragmentNew;

import builders.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextDialogSupplier implements Function0 {
    /**
     * Selects the branch in invoke; only 0 is special-cased, so every other value takes the
     * settings path.
     */
    public final int kind;
    public final UserViewModelFragment target;

    public ContextDialogSupplier(UserViewModelFragment userViewModelFragment, int kind) {
        this.kind = kind;
        this.target = userViewModelFragment;
    }

    @Override
    public final Object invoke() {
        SoundPlayer soundPlayer = null;
        // The switch handles only case 0; any other kind falls through to the settings code after
        // it.
        switch(this.kind) {
            case 0: {
                HiltPerformFollowAlongFragment performFragment = (PerformFollowAlongWorkoutFragment)this.target;
                int flags = PerformFollowAlongWorkoutFragment.WORKOUT_FLAGS;
                Context context = performFragment.getContext();
                // With no context, for example when the fragment is detached, no player is built
                // and null is returned.
                if (context != null) {
                    soundPlayer = new SoundPlayer();
                    // The player is prepared here before it is handed back, so the caller receives
                    // it ready or not at all.
                    soundPlayer.prepare(context, 1200);
                }
                return soundPlayer;
            }
        }
        SettingsFragmentNew settingsFragment = (SettingsFragmentNew)this.target;
        int flags = SettingsFragmentNew.DEFAULT_FLAG;
        SettingsNewViewModel viewModel = settingsFragment.getViewModel();
        // Starts Fill66CalendarJob in the view model's scope, so it is cancelled when that view
        // model is cleared; the two nulls and the trailing 3 leave the coroutine context and start
        // mode at their defaults.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new Fill66CalendarJob(viewModel, null), 3);
        // Runs at once, without waiting for the launched job to finish.
        settingsFragment.getViewModel().toggleMarketingEmails();
        return Unit.INSTANCE;
    }
}
