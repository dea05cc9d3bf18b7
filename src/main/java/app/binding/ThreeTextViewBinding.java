package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds status, date and duration text and a divider under a ConstraintLayout root. The divider is
 * a plain View, so only generic View calls apply to it.
 */
public final class ThreeTextViewBinding {
    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ThreeTextViewBinding(@NonNull TextView statusView, @NonNull TextView dateView,
            @NonNull TextView durationView, @NonNull View dividerView,
            @NonNull ConstraintLayout rootLayout) {
        this.statusView = statusView;
        this.dateView = dateView;
        this.durationView = durationView;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
    }
}
