/*
 * Binds a row whose root is a ConstraintLayout holding a title, a Material button and a divider.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View divider;

    public ConstraintButtonBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TextView titleView,
        @NonNull final MaterialButton actionButton,
        @NonNull final View divider
    ) {
        this.root = rootView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.divider = divider;
    }

    /**
     * Binds the perform screen's footer row, whose root is the ConstraintLayout itself.
     */
    @NonNull
    public static ConstraintButtonBinding bind(@NonNull View rootView) {
        // findViewById is generic, so each result is cast to the matching constructor parameter
        // type, and a child of another type throws ClassCastException. The root must itself be a
        // ConstraintLayout.
        return new ConstraintButtonBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.titleView),
                rootView.findViewById(R.id.actionButton), rootView.findViewById(R.id.divider));
    }
}
