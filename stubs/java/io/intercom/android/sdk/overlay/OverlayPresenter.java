// Stand-in for the Intercom SDK's io.intercom.android.sdk.overlay.OverlayPresenter (see ../Intercom.java): R8 merged
// its config and overlay-view lambdas into the app's shared dispatchers, whose last branch calls these hooks. The
// stand-in keeps the last config and overlay view; the launcher shows only while the config says so.
package io.intercom.android.sdk.overlay;

import android.view.View;

import io.intercom.android.sdk.identity.AppConfig;

public final class OverlayPresenter {
    private AppConfig appConfig;
    private View overlayView;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public View getOverlayView() {
        return overlayView;
    }

    /** A new config arrived: the overlay view, if any, follows its launcher setting. */
    public static void b(OverlayPresenter presenter, AppConfig config) {
        presenter.appConfig = config;
        if (presenter.overlayView != null) {
            presenter.overlayView.setVisibility(config.isLauncherVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /** The overlay view to show the launcher in; it starts hidden until a config allows it. */
    public static void handleOverlayView(OverlayPresenter presenter, View view) {
        presenter.overlayView = view;
        boolean visible = presenter.appConfig != null && presenter.appConfig.isLauncherVisible();
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
