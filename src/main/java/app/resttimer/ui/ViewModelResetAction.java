/*
 * Resets auto-complete state on the train view model. It cancels any stored job, releases the
 * sound pool and clears the started flag. It then hands a new AddSecondsToRestTimerCoroutine and
 * the view model scope to g_2.c.
 */
package app.resttimer.ui;

import androidx.lifecycle.ViewModelKt;

import com.gartedor.train.viewmodels.TrainViewModel;

import app.train.actions.AddSecondsToRestTimerCoroutine;

import jn.Job;
import jn.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelResetAction implements Function0 {
    public final TrainViewModel $viewModel;

    public ViewModelResetAction(TrainViewModel $viewModel) {
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        Job autoCompleteJob = this.$viewModel.autoCompleteJob;
        // The job is read once into a local, so the check and the cancel use the same reference.
        // With no job, cancellation is skipped.
        if (autoCompleteJob != null) {
            autoCompleteJob.cancel(null);
        }
        this.$viewModel.gsRestTimerSoundPool.release();
        this.$viewModel.autoCompleteStarted = false;
        TrainViewModel trainViewModel = this.$viewModel;
        g_2.c(ViewModelKt.getViewModelScope(trainViewModel), null, null, new AddSecondsToRestTimerCoroutine(trainViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
