/*
 * Holds a text field's views: a frame-layout root, the edit text, the material TextInputLayout
 * around it and a helper text view. Each is passed in already found and kept as a public final
 * field.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView helperText;

  public TextInputBinding(@NonNull FrameLayout rootView, @NonNull EditText input,
      @NonNull TextInputLayout inputLayout, @NonNull TextView helperText) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
  }
}
