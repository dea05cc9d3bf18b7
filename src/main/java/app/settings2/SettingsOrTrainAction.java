package app.settings2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.gartedor.fitness.ui.settings.SettingsFragmentNew;
import com.gartedor.train.TrainFragment;
import com.gartedor.train.viewmodels.TrainViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import workoutscreen.ScreenState;

/**
 * Zero-argument action chosen by kind: 0 starts a Drop66DatabaseJob coroutine and then toggles
 * marketing emails on a SettingsFragmentNew, and any other value shows the rest timer state on a
 * TrainFragment and resets its legacy settings helper.
 */
public final class SettingsOrTrainAction implements Function0 {
    public final int kind;
    public final Fragment host;

    /**
     * The constructor takes host before kind, the reverse of the field order.
     */
    public SettingsOrTrainAction(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // host must match kind's fragment type, or the cast throws ClassCastException.
                SettingsFragmentNew fragment = (SettingsFragmentNew) host;
                SettingsNewViewModel viewModel = fragment.getViewModel();
                // The job runs in the view model scope and is cancelled when the view model is
                // cleared; toggleMarketingEmails runs right after launch without waiting for the
                // job.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Drop66DatabaseJob(viewModel));
                fragment.getViewModel().toggleMarketingEmails();
                return Unit.INSTANCE;
            }
            default: {
                TrainFragment target = (TrainFragment) host;
                TrainViewModel viewModel = target.getTrainViewModel();
                // The tooltip state is set to RestTimer before the legacy settings helper is
                // reset.
                viewModel.getTooltipState().setValue(ScreenState.RestTimer.INSTANCE);
                viewModel.getLegacySettingsHelper().reset();
                return Unit.INSTANCE;
            }
        }
    }
}
