package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a screen with two lists. Every field is required, non-null and fixed once the
 * constructor assigns it.
 */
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
}
