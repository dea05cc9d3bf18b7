/*
 * Holds a linear layout and the one label inside it, both passed in already found, as public final
 * fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LinearTextBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView label;

  public LinearTextBinding(@NonNull LinearLayout root, @NonNull TextView label) {
    this.root = root;
    this.label = label;
  }
}
