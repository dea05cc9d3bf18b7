/*
 * Binds a profile card. bind finds an avatar image and two text views under a card root, throwing
 * with the id's name on the first one missing. The root serves both as rootView and as card, and
 * getters expose the views under the names other screens read them by.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.gartedor.fitness.ui.common.CircleImageView;

import app.ui.main.ListChecks;

public final class ProfileCardBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  public ProfileCardBinding(@NonNull MaterialCardView rootView, @NonNull CircleImageView avatar,
      @NonNull MaterialCardView card, @NonNull TextView nameText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  // The names other screens read these views by.
  @NonNull public MaterialCardView getRoot() { return rootView; }
  @NonNull public CircleImageView getItemAthleteImageView() { return avatar; }
  @NonNull public TextView getItemAthleteTitleView() { return nameText; }
  @NonNull public TextView getItemAthleteSubtitleView() { return subtitleText; }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips to the throw; id is set just before each lookup, so if the avatar is
    // found but the name text is not, the message names the name text's id.
    missingId: {
      id = 2131362705;
      CircleImageView avatar = (CircleImageView) ListChecks.findViewByIdRecursive(2131362705, rootView);
      if (avatar == null) {
        break missingId;
      }

      // The card field is the root itself, not a separate child, so rootView and card refer to the
      // same MaterialCardView.
      MaterialCardView card = (MaterialCardView) rootView;
      id = 2131362707;
      TextView nameText = (TextView) ListChecks.findViewByIdRecursive(2131362707, rootView);
      if (nameText == null) {
        break missingId;
      }
      id = 2131362708;
      TextView subtitleText = (TextView) ListChecks.findViewByIdRecursive(2131362708, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      return new ProfileCardBinding((MaterialCardView) rootView, avatar, card, nameText,
          subtitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
