/*
 * Holds a label and two EditText fields supplied by the caller, with no inflation or lookup.
 */
package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class EditTextPairBinding {
    @NonNull
    public final TextView labelView;

    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    /**
     * The parameter order puts inputOne before labelView, unlike the field order.
     */
    public EditTextPairBinding(@NonNull EditText inputOne, @NonNull TextView labelView,
            @NonNull EditText inputTwo) {
        this.inputOne = inputOne;
        this.labelView = labelView;
        this.inputTwo = inputTwo;
    }
}
