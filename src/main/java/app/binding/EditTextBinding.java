/*
 * Wraps a single EditText supplied by the caller; it performs no lookup.
 */
package app.binding;

import android.widget.EditText;

import androidx.annotation.NonNull;

public final class EditTextBinding {
    @NonNull
    public final EditText inputView;

    public EditTextBinding(@NonNull EditText inputView) {
        this.inputView = inputView;
    }
}
