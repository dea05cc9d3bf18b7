/*
 * No-argument callback that sends the OnBackButtonClicked event to the view model's handleUiEvent
 * and returns Unit.
 */
package app.progress.ui;

import com.gartedor.progress.presentation.ProgressScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import progress.state.ProgressEvent;

public final class ProgressEventAction implements Function0 {
    public final ProgressScreenViewModel viewModel;

    public ProgressEventAction(ProgressScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        // The same singleton event instance is sent on every call, so the view model cannot tell
        // one click from another by the event object.
        ProgressEvent.OnBackButtonClicked event = ProgressEvent.OnBackButtonClicked.INSTANCE;
        viewModel.handleUiEvent(event);
        return Unit.INSTANCE;
    }
}
