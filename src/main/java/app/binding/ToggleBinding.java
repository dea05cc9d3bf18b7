/*
 * Inflates the filter toggle item and binds its toggle button under a constraint-layout root,
 * throwing with the toggle id's name if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class ToggleBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToggleButton toggle;

  public ToggleBinding(@NonNull ConstraintLayout root, @NonNull ToggleButton toggle) {
    this.root = root;
    this.toggle = toggle;
  }

  /** Inflates item_filter_toggle without attaching it; a missing toggle throws with its id's name. */
  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // parent is passed only for layout parameters; the method never attaches the item, so the
    // returned root is the item itself.
    View view = inflater.inflate(R.layout.item_filter_toggle, parent, false);
    ToggleButton toggle = (ToggleButton) ListChecks.findViewByIdRecursive(R.id.filter_toggle, view);
    if (toggle == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.filter_toggle)));
    }
    // The root is cast to ConstraintLayout, so the item layout's root must be one or this throws
    // ClassCastException.
    return new ToggleBinding((ConstraintLayout) view, toggle);
  }
}
