/*
 * Holds the views of a screen with two buttons, a nested header binding and an image. Each view is
 * passed in already found, and the class only keeps it in a public final field for callers to
 * read.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AppButtonPairBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * The header is its own binding object, so its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView image;

  public AppButtonPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull HeaderBinding header, @NonNull ImageView image) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.header = header;
    this.image = image;
  }
}
