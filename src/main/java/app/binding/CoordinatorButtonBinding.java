/*
 * Holds a coordinator-layout screen made of a button, a nested toolbar binding and a recycler
 * list. The root stays private and is read through getRoot, while the child views are public final
 * fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class CoordinatorButtonBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView list;

  public CoordinatorButtonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.list = list;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
