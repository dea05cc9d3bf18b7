/*
 * Holds a toolbar sub-binding and a WebView supplied by the caller. Nothing is inflated or looked
 * up, and no root view is reachable from this object.
 */
package app.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewPanelBinding {
    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final WebView webView;

    // The root view is accepted but not kept.
    public WebViewPanelBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ToolbarBinding includedLayout,
        @NonNull final WebView webView
    ) {
        this.includedLayout = includedLayout;
        this.webView = webView;
    }
}
