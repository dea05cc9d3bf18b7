/*
 * Inflates the plan progress layout and binds a toolbar, two recycler lists and a title under a
 * constraint-layout root. The four children are looked up in a fixed order and the first missing
 * one throws with its id's name. The toolbar view is then wrapped in its own ToolbarBinding.
 */
package app.binding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.ListChecks;
import com.gartedor.fitness.R;

public final class RecyclerScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView secondaryList;

  public RecyclerScreenBinding(@NonNull ConstraintLayout root, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView list, @NonNull TextView title, @NonNull RecyclerView secondaryList) {
    this.root = root;
    this.toolbar = toolbar;
    this.list = list;
    this.title = title;
    this.secondaryList = secondaryList;
  }

  /** Inflates fragment_plan_progress; a missing child view throws with its id's name. */
  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    final View view = inflater.inflate(R.layout.fragment_plan_progress, parent, false);
    // Adding only when parent is non-null means attachToParent with a null parent inflates without
    // attaching instead of failing on addView.
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    // Array positions match the casts below: 0 the toolbar, 1 the list, 2 the title, 3 the
    // secondary list, so reordering one without the other breaks the casts.
    final int[] ids = {R.id.toolbar, R.id.list, R.id.title, R.id.secondary_list};
    final View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ListChecks.findViewByIdRecursive(ids[i], view);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(view.getResources().getResourceName(ids[i])));
      }
    }
    return new RecyclerScreenBinding((ConstraintLayout) view, ToolbarBinding.bind(views[0]),
        (RecyclerView) views[1], (TextView) views[2], (RecyclerView) views[3]);
  }
}
