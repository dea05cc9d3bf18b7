/*
 * A Function0 with two uses picked by kind. Kind 0 builds, without showing, an AlertDialog on the
 * target activity. Any other kind updates a TrainMenuOptionViewModel's state with
 * SetNoPopupStateFunction and returns Unit.
 */
package app.maintenance;

import androidx.appcompat.app.AlertDialog;

import com.gartedor.fitness.maintenance.MaintenanceModeActivity;
import com.gartedor.train.viewmodels.TrainMenuOptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.train.actions.SetNoPopupStateFunction;
import viewmodel.StateUpdates;

public final class MaintenanceFunction implements Function0 {
    public final int kind;
    public final Object target;

    public MaintenanceFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object o = this.target;
        switch (kind) {
            case 0:
                MaintenanceModeActivity activity = (MaintenanceModeActivity) o;
                int defaultValue = MaintenanceModeActivity.DEFAULT_INDEX;
                // The int arguments go to the resource-id overloads; RetryClickListener handles
                // the positive button and DismissClickListener the negative one.
                return new AlertDialog.Builder(activity).setTitle(2132018372).setMessage(2132018371).setPositiveButton(2132018369, new RetryClickListener(activity)).setNegativeButton(2132018368, new DismissClickListener()).create();
            default:
                TrainMenuOptionViewModel owner = (TrainMenuOptionViewModel) o;
                // getClass() makes a null target throw before setState is reached.
                owner.getClass();
                StateUpdates.setState(owner, new SetNoPopupStateFunction());
                return Unit.INSTANCE;
        }
    }
}
