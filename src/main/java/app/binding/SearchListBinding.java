/*
 * Inflates the search list layout and binds an empty text, a linear container, a toolbar, a
 * recycler list and a search view under a constraint-layout root. The five children are found in a
 * fixed order, the first missing one throws with its id's name, and the toolbar view is wrapped in
 * its own ToolbarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class SearchListBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchView;

  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout container, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView list, @NonNull SearchView searchView) {
    this.root = rootView;
    this.emptyText = emptyText;
    this.container = container;
    this.toolbar = toolbar;
    this.list = list;
    this.searchView = searchView;
  }

  /** Inflates search_list; a missing child view throws with its id's name. */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    final View view = inflater.inflate(R.layout.search_list, parent, false);
    // Adding only when parent is non-null means attachToParent with a null parent inflates without
    // attaching instead of failing on addView.
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    // Positions match the casts below: 0 emptyText, 1 container, 2 toolbar, 3 list, 4 searchView,
    // so reordering one without the other breaks the casts.
    final int[] ids = {R.id.emptyText, R.id.container, R.id.toolbar, R.id.list, R.id.searchView};
    final View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ListChecks.findViewByIdRecursive(ids[i], view);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(view.getResources().getResourceName(ids[i])));
      }
    }
    return new SearchListBinding((ConstraintLayout) view, (TextView) views[0], (LinearLayout) views[1],
        ToolbarBinding.bind(views[2]), (RecyclerView) views[3], (SearchView) views[4]);
  }
}
