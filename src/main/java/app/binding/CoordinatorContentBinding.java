/*
 * Inflates the create account layout and binds its two parts, the form and the app bar, each as
 * its own nested binding under a coordinator-layout root. Both children are checked before either
 * nested bind runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.gartedor.fitness.R;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorContentBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FormBinding content;

  @NonNull
  public final AppBarToolbarBinding footer;

  public CoordinatorContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FormBinding content, @NonNull AppBarToolbarBinding footer) {
    this.root = rootView;
    this.content = content;
    this.footer = footer;
  }

  /** Inflates activity_create_account: the account form under an app bar with a toolbar. */
  @NonNull
  public static CoordinatorContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the returned view is the layout's own root,
    // cast to CoordinatorLayout below.
    View view = inflater.inflate(R.layout.activity_create_account, null, false);
    View form = view.findViewById(R.id.formContent);
    View appBar = view.findViewById(R.id.appBar);
    // Picks the first missing id: formContent is checked before appBar, so if both are absent only
    // formContent is named, and 0 means both were found.
    int missing = form == null ? R.id.formContent : appBar == null ? R.id.appBar : 0;
    if (missing != 0) {
      throw new NullPointerException("Missing required view with ID: "
          + view.getResources().getResourceName(missing));
    }
    return new CoordinatorContentBinding((CoordinatorLayout) view, FormBinding.bind(form),
        AppBarToolbarBinding.bind(appBar));
  }
}
