package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Exposes the single image inside a RelativeLayout-rooted layout.
 */
public final class RelativeImageBinding {
  @NonNull
  public final ImageView image;

  public RelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
    this.image = image;
  }
}
