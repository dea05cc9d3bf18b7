/*
 * Stores a nested header binding and a custom switch, both passed in already found, as public
 * final fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.common.CustomSwitch;

public final class SwitchBinding {
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final CustomSwitch toggle;

  public SwitchBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header,
      @NonNull CustomSwitch toggle) {
    this.header = header;
    this.toggle = toggle;
  }
}
