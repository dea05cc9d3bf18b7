package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search screen with a SearchView, result list, empty-state text and container, plus a nested
 * toolbar binding. All five are required and non-null.
 */
public final class SearchListBinding {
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
    this.emptyText = emptyText;
    this.container = container;
    this.toolbar = toolbar;
    this.list = list;
    this.searchView = searchView;
  }
}
