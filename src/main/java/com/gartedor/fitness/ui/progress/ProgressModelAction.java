/*
 * Zero-argument callback keyed by caseId. Case 0 returns ProgressHomeLegacyFragment's view model
 * factory; any other value treats target as a TrainViewModel and passes a new AutoCompleteAction
 * for it into g_2.c. target is typed Object, so a target that does not fit the case throws
 * ClassCastException.
 */
package com.gartedor.fitness.ui.progress;

import trainactions.AutoCompleteAction;

import androidx.lifecycle.s0_2;

import com.gartedor.train.viewmodels.TrainViewModel;

import jn.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressModelAction implements Function0 {
    public final int caseId;
    public final Object target;

    public ProgressModelAction(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ProgressHomeLegacyFragment.viewModelFactory_delegate$lambda$11$lambda$10((ProgressHomeLegacyFragment) this.target);
            default:
                TrainViewModel model = (TrainViewModel) this.target;
                // Whatever this call returns is dropped, and the branch returns Unit.
                g_2.c(s0_2.a(model), null, null, new AutoCompleteAction(model, null), 3);
                return Unit.INSTANCE;
        }
    }
}
