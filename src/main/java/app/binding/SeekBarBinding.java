package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Wraps one AppCompatSeekBar. The constructor performs no lookup or check.
 */
public final class SeekBarBinding {
    @NonNull
    public final AppCompatSeekBar seekBar;

    public SeekBarBinding(@NonNull AppCompatSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /** The seek bar is the binding's only view, so it is also its root. */
    @NonNull
    public AppCompatSeekBar getRoot() {
        return seekBar;
    }
}
