/*
 * Stores a constraint-layout root and a material button that callers pass in; the class has no
 * lookup code of its own.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  public ButtonPanelBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
      @NonNull TimeInputBinding input) {
    this.root = root;
    this.button = button;
  }
}
