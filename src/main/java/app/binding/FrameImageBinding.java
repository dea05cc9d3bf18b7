package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a FrameLayout root with a back button, a ConstraintLayout content area and an
 * included layout. All four are supplied by the caller.
 */
public final class FrameImageBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final View includedLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    public FrameImageBinding(@NonNull FrameLayout rootFrame,
            @NonNull AppCompatImageButton backButton, @NonNull View includedLayout,
            @NonNull ConstraintLayout contentLayout) {
        this.rootFrame = rootFrame;
        this.backButton = backButton;
        this.includedLayout = includedLayout;
        this.contentLayout = contentLayout;
    }

}
