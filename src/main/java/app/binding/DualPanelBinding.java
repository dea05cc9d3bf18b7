package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds two LoadingSwitchBinding panels and a ToolbarBinding header. The two panels share a type,
 * so storyFrame and recyclerFrame are told apart only by argument order.
 */
public final class DualPanelBinding {
    @NonNull
    public final LoadingSwitchBinding storyFrame;

    @NonNull
    public final LoadingSwitchBinding recyclerFrame;

    @NonNull
    public final ToolbarBinding headerLayout;

    public DualPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingSwitchBinding storyFrame, @NonNull LoadingSwitchBinding recyclerFrame,
            @NonNull ToolbarBinding headerLayout) {
        this.storyFrame = storyFrame;
        this.recyclerFrame = recyclerFrame;
        this.headerLayout = headerLayout;
    }

}
