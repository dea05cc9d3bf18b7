/*
 * Inflates the reset password complete screen, a scroll view holding a dialog title header and two
 * buttons. inflate checks that all three ids resolve, naming the first that does not, then looks
 * them up again to build the binding with the header wrapped in its own binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartedor.fitness.R;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonsBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final DialogTitleBinding header;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Button secondaryButton;

  public ScrollButtonsBinding(@NonNull ScrollView rootView, @NonNull DialogTitleBinding header,
      @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton) {
    this.root = rootView;
    this.header = header;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /** Inflates fragment_reset_password_complete: header and the two buttons in a scroll view. */
  @NonNull
  public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so the returned root stays the scroll view rather
    // than the parent.
    View view = inflater.inflate(R.layout.fragment_reset_password_complete, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Checked in this order, so with both buttons missing the message names only primaryButton.
    int[] ids = {R.id.header, R.id.primaryButton, R.id.secondaryButton};
    for (int id : ids) {
      if (view.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
      }
    }
    // The root is cast to ScrollView; the loop above ensures none of these second lookups returns
    // null.
    return new ScrollButtonsBinding((ScrollView) view, DialogTitleBinding.bind(view.findViewById(R.id.header)),
        view.findViewById(R.id.primaryButton), view.findViewById(R.id.secondaryButton));
  }
}
