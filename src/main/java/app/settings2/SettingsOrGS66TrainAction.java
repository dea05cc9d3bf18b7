package app.settings2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.gartedor.fitness.ui.settings.SettingsFragmentNew;
import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;
import com.gartedor.train.TrainFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import workoutscreen.SessionAction;

/**
 * Zero-argument action whose behavior depends on kind, with host cast to the fragment type that
 * kind expects: 0 starts a Generate66CalendarJob coroutine and then toggles marketing emails on a
 * SettingsFragmentNew, 1 navigates back from a GS66ProgressFragment, and any other value posts
 * SessionAction.Stop to a TrainFragment's workout view state.
 */
public final class SettingsOrGS66TrainAction implements Function0 {
    public final int kind;
    public final Fragment host;

    /**
     * The constructor takes host before kind, the reverse of the field order.
     */
    public SettingsOrGS66TrainAction(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A host that is not the fragment type kind expects throws ClassCastException
                // here.
                SettingsFragmentNew fragment = (SettingsFragmentNew) host;
                SettingsNewViewModel viewModel = fragment.getViewModel();
                // The job is launched in the view model scope, so it is cancelled when that view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Generate66CalendarJob(viewModel));
                fragment.getViewModel().toggleMarketingEmails();
                return Unit.INSTANCE;
            }
            case 1: {
                GS66ProgressFragment fragment = (GS66ProgressFragment) host;
                fragment.navigateBack();
                return Unit.INSTANCE;
            }
            default: {
                TrainFragment fragment = (TrainFragment) host;
                // Stopping is signalled by setting the workout view state value rather than by a
                // direct call.
                fragment.getTrainViewModel().getWorkoutViewState().setValue(SessionAction.Stop.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
