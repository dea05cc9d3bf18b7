/*
 * Zero-argument callback whose caseId picks one of two actions on the held fragment. Case 0 builds
 * PlanProgressFragment's view model factory; any other value opens the contract exposed by the
 * beta programme view model. The fragment must match the chosen case, or the casts throw
 * ClassCastException.
 */
package com.gartedor.fitness.ui.progress;

import androidx.fragment.app.Fragment;

import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeAction;
import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeFragment;
import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressFragmentAction implements Function0 {
    /** The beta programme screen's actions, sent to BetaProgrammeViewModel.sendAction. */
    public static final BetaProgrammeAction OptInToSurvey = BetaProgrammeAction.OptInToSurvey;
    /**
     * Refers to the same object as BetaProgrammeAction.OptOutAlertSeen, as the constant below does
     * for CancelOptOutAlert.
     */
    public static final BetaProgrammeAction OptOutAlertSeen = BetaProgrammeAction.OptOutAlertSeen;
    public static final BetaProgrammeAction CancelOptOutAlert = BetaProgrammeAction.CancelOptOutAlert;

    public final int caseId;
    public final Fragment fragment;

    public ProgressFragmentAction(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Returns whatever the PlanProgressFragment lambda produces, unchanged.
                return PlanProgressFragment.viewModelFactory$lambda$0((PlanProgressFragment) this.fragment);
            default:
                ((BetaProgrammeViewModel) ((BetaProgrammeFragment) this.fragment).getViewModel()).getIntercomContract().open();
                // This branch acts only by side effect, so it returns Unit.
                return Unit.INSTANCE;
        }
    }
}
