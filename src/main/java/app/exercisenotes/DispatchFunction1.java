/*
 * Single-argument callback that sends its value to one of two static handlers chosen by kind. Each
 * handler also gets the owner and target captured at construction, and its result is returned
 * unchanged.
 */
package app.exercisenotes;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartedor.fitness.ui.perform.PerformWorkoutViewModel;
import com.gartedor.fitness.ui.perform.RestTimerDialogFragment;

import app.binding.LoadingBinding;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DispatchFunction1(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            // Kind 0: owner is the notes fragment, target is its floating action button, and value
            // is the new keyboard visibility as a Boolean.
            case 0:
                return BaseWorkoutNotesFragment.onKeyboardVisibilityChanged((BaseWorkoutNotesFragment) owner, (FloatingActionButton) target, (Boolean) value);
            // Any other kind: owner is the binding, target is the rest timer dialog, and value is
            // the chosen rest timer setting.
            default:
                return RestTimerDialogFragment.onRestTimerSettingChanged((LoadingBinding) owner, (RestTimerDialogFragment) target, (PerformWorkoutViewModel.RestTimerSetting) value);
        }
    }
}
