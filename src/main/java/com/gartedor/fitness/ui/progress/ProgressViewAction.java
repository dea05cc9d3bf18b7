/*
 * Callback keyed by caseId with three branches. Case 0 builds ProgressHomeLegacyFragment's view
 * model from a ResumePlanBinding. Case 1 pops the InboxFragment's navigation back stack. Any other
 * value shows the workout settings tooltip on a TrainViewModel. A target whose type does not match
 * its case throws ClassCastException.
 */
package com.gartedor.fitness.ui.progress;

import app.binding.ResumePlanBinding;

import workoutscreen.ScreenState;

import androidx.navigation.fragment.NavHostFragment;

import com.gartedor.inbox.ui.view.InboxFragment;
import com.gartedor.train.viewmodels.TrainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressViewAction implements Function0 {
    public final int caseId;
    public final Object target;

    public ProgressViewAction(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ProgressHomeLegacyFragment.createViewModel$lambda$1((ResumePlanBinding) this.target);
            case 1:
                // The boolean from popBackStack is ignored, so Unit comes back whether or not
                // anything was popped.
                NavHostFragment.findNavController((InboxFragment) this.target).popBackStack();
                return Unit.INSTANCE;
            default:
                ((TrainViewModel) this.target).getTooltipState().setValue(ScreenState.WorkoutSettings.INSTANCE);
                // Setting the tooltip state is the whole effect; Unit signals there is no result.
                return Unit.INSTANCE;
        }
    }
}
