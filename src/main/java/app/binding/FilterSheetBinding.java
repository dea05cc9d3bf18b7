/*
 * Wraps the inflated fragment_filter_sheet layout and its five controls. inflate inflates it
 * detached and attaches it only when asked and a parent exists. It then walks the id array through
 * ListChecks.findViewByIdRecursive, throwing for the first id that is absent, and casts the
 * results into the constructor in array order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

import app.ui.main.ListChecks;

/**
 * The filter sheet: a header with close button, title and reset button, the list of filter rails
 * and the apply button. Every field is required and non-null.
 */
public final class FilterSheetBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton applyButton;

  public FilterSheetBinding(@NonNull LinearLayout root, @NonNull ImageButton closeButton,
      @NonNull TextView titleView, @NonNull Button resetButton, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton applyButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.resetButton = resetButton;
    this.recyclerView = recyclerView;
    this.applyButton = applyButton;
  }

  /** Inflates fragment_filter_sheet; a missing child view throws with its id's name. */
  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false the parent only lends layout params, and attaching happens below,
    // so a null parent is tolerated.
    final View view = inflater.inflate(R.layout.fragment_filter_sheet, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    // The casts rely on this index order: 0 close, 1 title, 2 reset, 3 the rails list, 4 apply.
    final int[] ids = {R.id.filter_sheet_close, R.id.filter_sheet_title, R.id.filter_sheet_reset,
        R.id.filter_sheet_list, R.id.filter_sheet_apply};
    final View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A null result means the id is not in this sheet's tree, and the loop stops there without
      // looking up later ids.
      views[i] = ListChecks.findViewByIdRecursive(ids[i], view);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a LinearLayout and each child must be of its cast class, or
    // ClassCastException is thrown here.
    return new FilterSheetBinding((LinearLayout) view, (ImageButton) views[0], (TextView) views[1],
        (Button) views[2], (RecyclerView) views[3], (MaterialButton) views[4]);
  }
}
