/*
 * A single Function0 that does one of two things, chosen by kind. Kind 0 calls edit() on the prefs
 * of an EncryptedUserPreferences and returns the result. Any other kind has the TrainFragment's
 * menu view model apply SetConfirmPopupStateFunction and returns Unit.
 */
package app.secureprefs;

import viewmodel.UpdateStateKt;
import app.train.actions.SetConfirmPopupStateFunction;

import com.gartedor.train.TrainFragment;
import com.gartedor.train.viewmodels.TrainMenuOptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrainMenuAction implements Function0 {
    public final int kind;
    public final Object target;

    public TrainMenuAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((EncryptedUserPreferences) this.target).getPrefs().edit();
            default:
                // target must match the kind, otherwise this cast throws ClassCastException.
                TrainFragment trainFragment = (TrainFragment) this.target;
                TrainMenuOptionViewModel viewModel = trainFragment.getTrainMenuOptionViewModel();
                UpdateStateKt.updateState(viewModel, new SetConfirmPopupStateFunction());
                return Unit.INSTANCE;
        }
    }
}
