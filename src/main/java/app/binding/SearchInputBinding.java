/*
 * Inflates a layout given by a numeric id and binds a close button, a title label, an email input,
 * a password label and a password input under a constraint-layout root. The five children are
 * looked up in sequence inside a labelled block, and the first missing one breaks out to a throw
 * that names it. The root is exposed both as a public field and through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.main.ListChecks;

public final class SearchInputBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final EditText passwordInput;

  public SearchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView titleLabel,
      @NonNull EditText emailInput, @NonNull TextView passwordLabel,
      @NonNull EditText passwordInput) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleLabel = titleLabel;
    this.emailInput = emailInput;
    this.passwordLabel = passwordLabel;
    this.passwordInput = passwordInput;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // parent is passed only for layout parameters; this method never attaches the view.
    View rootView = inflater.inflate(2131558664, parent, false);
    int id;
    // Each lookup first stores its id in id, so break missingId leaves id on the view that failed,
    // for example the email input's id when only that view is absent.
    missingId: {
      id = 2131362734;
      ImageButton closeButton = (ImageButton) ListChecks.findViewByIdRecursive(2131362734, rootView);
      if (closeButton == null) {
        break missingId;
      }
      id = 2131362735;
      TextView titleLabel = (TextView) ListChecks.findViewByIdRecursive(2131362735, rootView);
      if (titleLabel == null) {
        break missingId;
      }
      id = 2131362749;
      EditText emailInput = (EditText) ListChecks.findViewByIdRecursive(2131362749, rootView);
      if (emailInput == null) {
        break missingId;
      }
      id = 2131362752;
      TextView passwordLabel = (TextView) ListChecks.findViewByIdRecursive(2131362752, rootView);
      if (passwordLabel == null) {
        break missingId;
      }
      id = 2131362760;
      EditText passwordInput = (EditText) ListChecks.findViewByIdRecursive(2131362760, rootView);
      if (passwordInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new SearchInputBinding((ConstraintLayout) rootView, closeButton, titleLabel,
          emailInput, passwordLabel, passwordInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
