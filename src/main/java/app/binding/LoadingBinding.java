/*
 * Inflates and binds the rest timer layout: a title, a time input, three buttons, two groups, a
 * progress bar, two toggle sections and a divider under a constraint-layout root. inflate hands
 * the new view to bind, which looks each child up with findViewById on the root. The time input
 * and both sections are passed through their own bind methods, so they arrive as nested bindings
 * rather than plain views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

public final class LoadingBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TimeInputBinding toolbar;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call on
   * this group shows or hides its whole set of views.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Also a Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final RestTimerBinding firstSection;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RestTimerBinding secondSection;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout root;

  public LoadingBinding(@NonNull TextView titleText, @NonNull TimeInputBinding toolbar,
      @NonNull MaterialButton primaryButton, @NonNull Group contentGroup,
      @NonNull Group emptyGroup, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton retryButton, @NonNull RestTimerBinding firstSection,
      @NonNull MaterialButton actionButton, @NonNull RestTimerBinding secondSection,
      @NonNull View divider, @NonNull ConstraintLayout root) {
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.emptyGroup = emptyGroup;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.firstSection = firstSection;
    this.actionButton = actionButton;
    this.secondSection = secondSection;
    this.divider = divider;
    this.root = root;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the rest timer root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_rest_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the rest timer sheet: the time input and both toggle sections are bound as nested
   * bindings.
   */
  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order; the two RestTimerBinding.bind calls get different
    // ids, firstSection and secondSection, so each section is bound on its own view.
    return new LoadingBinding(rootView.findViewById(R.id.titleText),
        TimeInputBinding.bind(rootView.findViewById(R.id.timeInput)),
        rootView.findViewById(R.id.primaryButton), rootView.findViewById(R.id.contentGroup),
        rootView.findViewById(R.id.emptyGroup), rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.retryButton),
        RestTimerBinding.bind(rootView.findViewById(R.id.firstSection)),
        rootView.findViewById(R.id.actionButton),
        RestTimerBinding.bind(rootView.findViewById(R.id.secondSection)),
        rootView.findViewById(R.id.divider), (ConstraintLayout) rootView);
  }
}
