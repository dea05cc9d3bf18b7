/*
 * Inflates and binds the settings layout: a title, a nested scroll view, a body text and a footer
 * text under a constraint-layout root kept private behind getRoot. inflate creates the view
 * unattached, adds it to parent when asked, and passes it to bind. bind checks the four children
 * in nested order and throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.gartedor.fitness.R;
import app.ui.main.ListChecks;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ScrollTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    this.rootView = rootView;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the settings root, not the parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails and control falls out of the
    // nested ifs, it holds the id that was not found, for example settings_body when title and
    // scroll exist.
    int id = R.id.settings_title;
    TextView titleText = (TextView) ListChecks.findChildViewById(id, rootView);
    if (titleText != null) {
      id = R.id.settings_scroll;
      NestedScrollView scrollView = (NestedScrollView) ListChecks.findChildViewById(id, rootView);
      if (scrollView != null) {
        id = R.id.settings_body;
        TextView bodyText = (TextView) ListChecks.findChildViewById(id, rootView);
        if (bodyText != null) {
          id = R.id.settings_footer;
          TextView footerText = (TextView) ListChecks.findChildViewById(id, rootView);
          if (footerText != null) {
            // Reached only when all four lookups succeed; every failed check falls through to the
            // throw below.
            return new ScrollTextBinding((ConstraintLayout) rootView, titleText, scrollView, bodyText, footerText);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
