package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A list header showing one text in a read-only text field; tapping it is left to the holder.
 */
public final class HeaderTextInputBinding {
    @NonNull
    public final TextInputLayout root;

    @NonNull
    public final TextInputEditText inputField;

    public HeaderTextInputBinding(@NonNull TextInputLayout root, @NonNull TextInputEditText inputField) {
        this.root = root;
        this.inputField = inputField;
    }

    /** Inflated detached; parent only gives the layout params. */
    @NonNull
    public static HeaderTextInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.header_text_input, parent, false);
        TextInputEditText inputField = view.findViewById(R.id.header_text_input);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.header_text_input)));
        }
        return new HeaderTextInputBinding((TextInputLayout) view, inputField);
    }
}
