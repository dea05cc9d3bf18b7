/*
 * Inflates and binds the web view layout: a divider, a toolbar, two material buttons and a WebView
 * under a constraint-layout root. bind checks each child as it finds it and returns through
 * missingId on the first one absent, which throws. Otherwise it wraps the toolbar in a
 * ToolbarBinding and builds the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;

import com.gartedor.fitness.R;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class WebViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ToolbarBinding toolbar, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull WebView webView) {
    this.root = rootView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.webView = webView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so bind receives the layout's own root.
    return bind(inflater.inflate(R.layout.web_view, null, false));
  }

  /** Binds an inflated web_view layout; a missing child throws, naming its id. */
  @NonNull
  public static WebViewBinding bind(@NonNull View view) {
    // Lookups run in this order, so with both the divider and the webView missing, the message
    // names only the divider.
    View divider = view.findViewById(R.id.divider);
    if (divider == null) {
      return missingId(view, R.id.divider);
    }
    // The toolbar is found as a plain Toolbar and wrapped in ToolbarBinding only once every other
    // child is present.
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    if (toolbar == null) {
      return missingId(view, R.id.toolbar);
    }
    MaterialButton primaryButton = view.findViewById(R.id.primaryButton);
    if (primaryButton == null) {
      return missingId(view, R.id.primaryButton);
    }
    MaterialButton secondaryButton = view.findViewById(R.id.secondaryButton);
    if (secondaryButton == null) {
      return missingId(view, R.id.secondaryButton);
    }
    WebView webView = view.findViewById(R.id.webView);
    if (webView == null) {
      return missingId(view, R.id.webView);
    }
    // The given view is cast to ConstraintLayout as root, so bind needs the layout's own root.
    return new WebViewBinding((ConstraintLayout) view, divider, ToolbarBinding.bind(toolbar),
        primaryButton, secondaryButton, webView);
  }

  // Always throws; the generic return type only lets callers write "return missingId(...)".
  @NonNull
  private static <T> T missingId(@NonNull View view, int viewId) {
    throw new NullPointerException("Missing required view with ID: "
      + view.getResources().getResourceName(viewId));
  }
}
