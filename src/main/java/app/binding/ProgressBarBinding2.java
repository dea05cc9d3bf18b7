/*
 * Accepts a progress bar in its constructor and keeps no state.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class ProgressBarBinding2 {
  public ProgressBarBinding2(@NonNull ProgressBar rootView) {
  }
}
