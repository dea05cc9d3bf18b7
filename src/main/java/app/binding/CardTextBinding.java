package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * root and card are separate arguments of the same type. Keep their order, or the fields swap
 * silently.
 */
public final class CardTextBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView card;

  public CardTextBinding(@NonNull MaterialCardView root, @NonNull TextView label,
      @NonNull MaterialCardView card) {
    this.root = root;
    this.label = label;
    this.card = card;
  }
}
