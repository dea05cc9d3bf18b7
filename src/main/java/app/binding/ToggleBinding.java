package app.binding;

import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout root holding one ToggleButton. Both references are final and non-null.
 */
public final class ToggleBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToggleButton toggle;

  public ToggleBinding(@NonNull ConstraintLayout root, @NonNull ToggleButton toggle) {
    this.root = root;
    this.toggle = toggle;
  }
}
