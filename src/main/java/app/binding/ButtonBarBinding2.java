/*
 * Holds a header row's root ConstraintLayout and its action button, which bind finds with a single
 * lookup on that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton actionButton;

    public ButtonBarBinding2(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    /**
     * Binds the perform screen's header row, whose root is the ConstraintLayout itself.
     */
    @NonNull
    public static ButtonBarBinding2 bind(@NonNull View rootView) {
        // The cast requires the passed view itself to be the ConstraintLayout, or it throws
        // ClassCastException; the button is found with a plain findViewById on that same view.
        return new ButtonBarBinding2((ConstraintLayout) rootView, rootView.findViewById(R.id.actionButton));
    }
}
