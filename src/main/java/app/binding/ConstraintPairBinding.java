/*
 * Wraps a single constraint layout, passed to the constructor, in the public root field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintPairBinding {
  @NonNull
  public final ConstraintLayout root;

  public ConstraintPairBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root) {
    this.root = root;
  }
}
