package app.binding;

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
}
