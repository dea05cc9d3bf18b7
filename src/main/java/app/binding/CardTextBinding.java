/*
 * Binds a card layout. bind finds a card and a label under a given root view and wraps them, with
 * the root itself, in final fields.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import app.ui.main.ListChecks;
import com.gartedor.fitness.R;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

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

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the exception after the ifs names the first view
    // that was not found, for example label when the card exists but the label does not.
    int id = R.id.card;
    MaterialCardView card = (MaterialCardView) ListChecks.findChildViewById(id, rootView);
    if (card != null) {
      id = R.id.label;
      TextView label = (TextView) ListChecks.findChildViewById(id, rootView);
      if (label != null) {
        // The root is cast, not looked up, so bind needs a view whose root is a MaterialCardView,
        // or the cast throws ClassCastException.
        return new CardTextBinding((MaterialCardView) rootView, label, card);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
