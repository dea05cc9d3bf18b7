/*
 * Stores a nested header binding, a custom switch and a text label, each passed in already found,
 * as public final fields for callers to read.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.common.CustomSwitch;

public final class SwitchTextBinding {
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final CustomSwitch toggle;

  @NonNull
  public final TextView label;

  public SwitchTextBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header,
      @NonNull CustomSwitch toggle, @NonNull TextView label) {
    this.header = header;
    this.toggle = toggle;
    this.label = label;
  }
}
