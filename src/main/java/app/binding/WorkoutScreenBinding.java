/*
 * Combines a ControlBarBinding and a HeaderBinding under one ConstraintLayout root, which is read
 * through getRoot while the nested bindings are public fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WorkoutScreenBinding {
    @NonNull
    public final ControlBarBinding controlBarBinding;

    @NonNull
    public final HeaderBinding headerBinding;

    /**
     * Kept private and read only through getRoot, unlike the nested bindings.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public WorkoutScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ControlBarBinding controlBarBinding,
            @NonNull HeaderBinding headerBinding) {
        this.rootView = rootView;
        this.controlBarBinding = controlBarBinding;
        this.headerBinding = headerBinding;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
