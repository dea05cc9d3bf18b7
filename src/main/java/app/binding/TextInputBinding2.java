/*
 * Inflates the text_item layout without attaching it and holds its ConstraintLayout root, a
 * TextInputEditText, a label and the enclosing TextInputLayout. Children are found by id through
 * ListChecks in the order input, label, input_layout. The first missing one throws a
 * NullPointerException naming its id.
 */
package app.binding;

import com.gartedor.fitness.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.main.ListChecks;

public final class TextInputBinding2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextInputLayout inputLayout;

    public TextInputBinding2(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TextInputEditText inputField,
        @NonNull final TextView label,
        @NonNull final TextInputLayout inputLayout
    ) {
        this.root = rootView;
        this.inputField = inputField;
        this.label = label;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static TextInputBinding2 inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent
    ) {
        // attachToRoot is false and nothing calls addView, so parent only provides layout
        // parameters and the caller attaches root itself.
        final var view = inflater.inflate(R.layout.text_item, parent, false);
        final var inputField = (TextInputEditText) ListChecks.findViewByIdRecursive(R.id.input, view);
        if (inputField == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.input)));
        final var label = (TextView) ListChecks.findViewByIdRecursive(R.id.label, view);
        if (label == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.label)));
        final var inputLayout = (TextInputLayout) ListChecks.findViewByIdRecursive(R.id.input_layout, view);
        if (inputLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.input_layout)));
        // The root is cast last, so a non-ConstraintLayout root throws ClassCastException only
        // after all three children are found. The constructor stores it as root.
        final var rootView = (ConstraintLayout) view;
        return new TextInputBinding2(rootView, inputField, label, inputLayout);
    }
}
