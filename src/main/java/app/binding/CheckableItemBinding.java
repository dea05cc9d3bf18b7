/*
 * Holds the views of a list row: its root, an icon, a check box and a label. Each is passed in
 * already found and kept in a public final field for the row's user to read and update.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView label;

  public CheckableItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialCheckBox checkBox, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.checkBox = checkBox;
    this.label = label;
  }
}
