/*
 * Inflates the maintenance layout into a relative-layout root and keeps its one image view. The
 * root is read through getRoot and the image also through getSupportChatFab.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

public final class RelativeImageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  public RelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** The image in the corner is the support chat button. */
  @NonNull
  public ImageView getSupportChatFab() {
    return image;
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the cast applies to the layout's own root,
    // which must be a RelativeLayout.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_maintenance, null, false);
    return new RelativeImageBinding(root, root.findViewById(R.id.image));
  }
}
