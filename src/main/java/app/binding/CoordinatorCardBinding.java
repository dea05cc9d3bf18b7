/*
 * Inflates and binds the rest day screen layout. inflate creates the view tree and hands it to
 * bind, which finds six children by id in a fixed order, fails on the first missing one, and
 * builds nested header and footer bindings from two of them. The resulting object keeps the root
 * private behind getRoot and exposes the children both as fields and under the screen's own getter
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class CoordinatorCardBinding {
  @NonNull
  private final CoordinatorLayout rootView;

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
    this.rootView = rootView;
    this.frame = frame;
    this.button = button;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footer = footer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  // The names the rest day screen reads these views by: the frame holds the loading spinner, the
  // title text is the not-found message and the footer is the author section.
  @NonNull
  public FrameLayout getLoading() {
    return frame;
  }

  @NonNull
  public TextView getError() {
    return titleText;
  }

  @NonNull
  public SectionWrapperBinding getAuthorWrapper() {
    return footer;
  }

  /** Inflates fragment_rest_day; the first missing view throws, naming its id. */
  @NonNull
  public static CoordinatorCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the returned root the
    // inflated layout itself, rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_rest_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorCardBinding bind(@NonNull View rootView) {
    // The order of ids fixes the order of views: views[0] is cast to FrameLayout, views[1] to
    // MaterialButton and so on, so the array and the constructor call below must be changed
    // together.
    int[] ids = {R.id.restDayLoading, R.id.button, R.id.collapsingHeader, R.id.restDayError,
        R.id.restDaySubtitle, R.id.athleteSection};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The first null result throws at once, so a layout missing both the button and the error
      // text reports only the button.
      views[i] = ListChecks.findViewByIdRecursive(ids[i], rootView);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Indexes 2 and 5 are not stored as plain views; they are wrapped by
    // CollapsingHeaderBinding.bind and SectionWrapperBinding.bind.
    return new CoordinatorCardBinding((CoordinatorLayout) rootView, (FrameLayout) views[0],
        (MaterialButton) views[1], CollapsingHeaderBinding.bind(views[2]), (TextView) views[3],
        (TextView) views[4], SectionWrapperBinding.bind(views[5]));
  }
}
