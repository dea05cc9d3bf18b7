package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * Wraps a single progress bar supplied by the caller, with no lookup.
 */
public final class ProgressBarBinding {
    @NonNull
    public final ProgressBar progressBar;

    public ProgressBarBinding(@NonNull ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /** The root of the layout is the progress bar itself. */
    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        return new ProgressBarBinding((ProgressBar) rootView);
    }
}
