/*
 * Runs one of two actions chosen by kind and returns Unit in both cases.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import com.gartedor.train.TrainWorkoutTypeSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionLambda implements Function0 {
    public final int kind;
    public final Object source;

    public FragmentActionLambda(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs source to be a MutableState and writes false into it. Any other kind needs
        // a TrainWorkoutTypeSelectionFragment and calls its onWorkoutSelected. A source of the
        // wrong type fails with ClassCastException.
        switch (kind) {
            case 0:
                final MutableState showSheet = (MutableState) source;
                Boolean hidden = Boolean.FALSE;
                showSheet.setValue(hidden);
                return Unit.INSTANCE;
            default:
                final TrainWorkoutTypeSelectionFragment fragment = (TrainWorkoutTypeSelectionFragment) source;
                fragment.onWorkoutSelected();
                return Unit.INSTANCE;
        }
    }
}
