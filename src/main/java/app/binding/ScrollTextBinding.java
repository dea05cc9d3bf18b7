package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Three TextViews and a NestedScrollView. The texts share a type, so argument order alone fixes
 * title, body and footer.
 */
public final class ScrollTextBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  public ScrollTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull NestedScrollView scrollView, @NonNull TextView bodyText,
      @NonNull TextView footerText) {
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
