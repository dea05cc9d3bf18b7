/*
 * Holds the views of a screen with three buttons, a nested header binding and an image. Each view
 * is passed in already found, and the class only keeps it in a public final field for callers to
 * read.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AppButtonsBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  /**
   * The header is its own binding object, so its inner views are reached through this field rather
   * than directly.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView image;

  public AppButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatButton thirdButton, @NonNull HeaderBinding header,
      @NonNull ImageView image) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.header = header;
    this.image = image;
  }
}
