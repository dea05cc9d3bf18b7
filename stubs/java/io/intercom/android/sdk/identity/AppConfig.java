// Stand-in for the Intercom SDK's io.intercom.android.sdk.identity.AppConfig (see ../Intercom.java): the messenger's
// settings as the server last sent them. The stand-in messenger has no server, so it only says whether the
// in-app launcher shows.
package io.intercom.android.sdk.identity;

public final class AppConfig {
    private final boolean launcherVisible;

    public AppConfig(boolean launcherVisible) {
        this.launcherVisible = launcherVisible;
    }

    public boolean isLauncherVisible() {
        return launcherVisible;
    }
}
