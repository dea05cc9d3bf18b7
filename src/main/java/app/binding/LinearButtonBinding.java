/*
 * Binds a linear layout holding an action button and a message text. bind looks both up by id
 * under the given root and throws, naming the id, if either is missing.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.main.ListChecks;

public final class LinearButtonBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView message;

  public LinearButtonBinding(@NonNull LinearLayout root, @NonNull Button actionButton,
      @NonNull TextView message) {
    this.root = root;
    this.actionButton = actionButton;
    this.message = message;
  }

  @NonNull
  public static LinearButtonBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: break missingId jumps past the return to the throw, with id left on the
    // view that was not found, so a missing message names the second id.
    missingId: {
      id = 2131362045;
      Button actionButton = (Button) ListChecks.findViewByIdRecursive(2131362045, rootView);
      if (actionButton == null) {
        break missingId;
      }
      id = 2131363402;
      TextView message = (TextView) ListChecks.findViewByIdRecursive(2131363402, rootView);
      if (message == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind expects a LinearLayout as its argument.
      return new LinearButtonBinding((LinearLayout) rootView, actionButton, message);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
