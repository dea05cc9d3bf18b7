package app.binding;

import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Binds a coordinator-rooted form: one input, a nested dialog title, a nested toolbar footer and a
 * submit button. None may be null.
 */
public final class CoordinatorFormBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final DialogTitleBinding header;

  @NonNull
  public final AppBarToolbarBinding footer;

  @NonNull
  public final Button submitButton;

  public CoordinatorFormBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText input,
      @NonNull DialogTitleBinding header, @NonNull AppBarToolbarBinding footer,
      @NonNull Button submitButton, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.input = input;
    this.header = header;
    this.footer = footer;
    this.submitButton = submitButton;
  }
}
