package app.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Pairs a nested form binding with a nested app-bar toolbar binding, both required.
 */
public final class CoordinatorContentBinding {
  @NonNull
  public final FormBinding content;

  @NonNull
  public final AppBarToolbarBinding footer;

  public CoordinatorContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FormBinding content, @NonNull AppBarToolbarBinding footer) {
    this.content = content;
    this.footer = footer;
  }
}
