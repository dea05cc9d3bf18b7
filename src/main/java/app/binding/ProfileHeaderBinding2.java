/*
 * Inflates and binds the exercise explanation item: a constraint-layout root holding two circle
 * avatars, a badge image, an icon and a name text. inflate creates the view unattached, adds it to
 * parent only when asked, and hands it to bind. bind looks each child up with findViewById and
 * passes the results straight to the constructor, in the constructor's own order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.common.CircleImageView;

public final class ProfileHeaderBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleImageView secondaryAvatar;

  public ProfileHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView badge, @NonNull ImageView icon,
      @NonNull TextView nameText, @NonNull CircleImageView secondaryAvatar) {
    this.root = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.nameText = nameText;
    this.secondaryAvatar = secondaryAvatar;
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout parameters while inflate
    // still returns the item itself rather than the parent.
    View root = inflater.inflate(com.gartedor.fitness.R.layout.exercise_explanation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so bind needs the item's own root, not a container
    // around it.
    return new ProfileHeaderBinding2(
        (ConstraintLayout) rootView,
        rootView.findViewById(com.gartedor.fitness.R.id.avatar),
        rootView.findViewById(com.gartedor.fitness.R.id.badge),
        rootView.findViewById(com.gartedor.fitness.R.id.icon),
        rootView.findViewById(com.gartedor.fitness.R.id.nameText),
        rootView.findViewById(com.gartedor.fitness.R.id.secondaryAvatar));
  }
}
