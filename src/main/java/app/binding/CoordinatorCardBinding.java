package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binds a coordinator screen with a frame, a button, two texts, a nested collapsing header and a
 * nested section footer. header and footer are bindings, not views, so their views are reached
 * through them.
 */
public final class CoordinatorCardBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CollapsingHeaderBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SectionWrapperBinding footer;

  public CoordinatorCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frame, @NonNull MaterialButton button,
      @NonNull CollapsingHeaderBinding header, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull SectionWrapperBinding footer) {
    this.frame = frame;
    this.button = button;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footer = footer;
  }
}
