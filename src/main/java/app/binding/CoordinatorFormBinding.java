/*
 * Inflates the reset password screen and binds an email input, a dialog title header, an app bar,
 * a submit button and a compose view under a coordinator-layout root. inflate first checks that
 * all five ids resolve, then looks each up again to build the object, wrapping the header and app
 * bar in their own bindings. The root is read through getRoot, and the input also under the name
 * getEmailView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gartedor.fitness.R;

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

  @NonNull
  public final ComposeView composeView;

  public CoordinatorFormBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText input,
      @NonNull DialogTitleBinding header, @NonNull AppBarToolbarBinding footer,
      @NonNull Button submitButton, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.input = input;
    this.header = header;
    this.footer = footer;
    this.submitButton = submitButton;
    this.composeView = composeView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** The form's one input is the email field. */
  @NonNull
  public EditText getEmailView() {
    return input;
  }

  /** Inflates fragment_reset_password: header, email input, compose slot and submit button under an app bar. */
  @NonNull
  public static CoordinatorFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView after inflating unattached, so the root returned stays
    // the inflated view rather than the parent.
    View view = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // The checks run in this order, and the exception names the first id that findViewById cannot
    // find, such as header when both header and appBar are absent.
    int[] ids = {R.id.emailInput, R.id.header, R.id.appBar, R.id.submitButton, R.id.composeView};
    for (int id : ids) {
      if (view.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
      }
    }
    // Each id is looked up a second time here; the loop above ensures none of these calls returns
    // null.
    return new CoordinatorFormBinding((CoordinatorLayout) view, view.findViewById(R.id.emailInput),
        DialogTitleBinding.bind(view.findViewById(R.id.header)), AppBarToolbarBinding.bind(view.findViewById(R.id.appBar)),
        view.findViewById(R.id.submitButton), view.findViewById(R.id.composeView));
  }
}
