package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Form with five EditTexts, a checkbox, a label, a clear button and an embedded ComposeView. The
 * inputs share one type, so argument order alone maps views onto firstInput through fifthInput,
 * and a swap compiles unnoticed.
 */
public final class FormBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView label;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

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
    this.root = root;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.clearButton = clearButton;
  }
}
