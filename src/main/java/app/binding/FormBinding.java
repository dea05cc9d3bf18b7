/*
 * Binds the account form held in a constraint layout: a terms check box and label, a compose view,
 * five text inputs and a password toggle button. bind looks the nine children up in a fixed order,
 * throws on the first one missing, and passes the given view itself as the container.
 */
package app.binding;

import android.view.View;

import com.gartedor.fitness.R;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView label;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageButton clearButton;

  public FormBinding(@NonNull CheckBox checkBox, @NonNull TextView label,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout root,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull EditText fourthInput, @NonNull EditText fifthInput,
      @NonNull ImageButton clearButton) {
    this.checkBox = checkBox;
    this.label = label;
    this.composeView = composeView;
    this.containerView = root;
    // The five inputs are stored in parameter order: firstInput keeps its name, while the second
    // to fifth parameters become firstName, lastName, email and password.
    this.firstInput = firstInput;
    this.firstName = secondInput;
    this.lastName = thirdInput;
    this.email = fourthInput;
    this.password = fifthInput;
    this.clearButton = clearButton;
  }

  /** Binds the account form inside view; a missing child throws, naming its id. */
  @NonNull
  public static FormBinding bind(@NonNull View view) {
    // Positions here match the casts below: index 3 is the date of birth input passed as
    // firstInput, 4 to 7 become firstName, lastName, email and password, and 8 is the password
    // toggle stored as clearButton.
    int[] ids = {R.id.termsCheckBox, R.id.termsLabel, R.id.formComposeView, R.id.dateOfBirthInput,
        R.id.firstNameInput, R.id.lastNameInput, R.id.emailInput, R.id.passwordInput,
        R.id.passwordToggle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = view.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(ids[i]));
      }
    }
    // The given view is not looked up; it is cast to ConstraintLayout as the container, so bind
    // must receive the form's own root.
    return new FormBinding((CheckBox) views[0], (TextView) views[1], (ComposeView) views[2],
        (ConstraintLayout) view, (EditText) views[3], (EditText) views[4], (EditText) views[5],
        (EditText) views[6], (EditText) views[7], (ImageButton) views[8]);
  }
}
