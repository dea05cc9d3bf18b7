package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Groups a control-bar binding and a header binding. Both must already be bound before
 * construction.
 */
public final class WorkoutScreenBinding {
    @NonNull
    public final ControlBarBinding controlBarBinding;

    @NonNull
    public final HeaderBinding headerBinding;

    public WorkoutScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ControlBarBinding controlBarBinding,
            @NonNull HeaderBinding headerBinding) {
        this.controlBarBinding = controlBarBinding;
        this.headerBinding = headerBinding;
    }
}
