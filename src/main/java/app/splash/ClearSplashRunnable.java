/*
 * Runnable that clears the splash activity's pending runnable reference, then calls
 * handleStartupResult with null.
 */
package app.splash;

import com.gartedor.fitness.ui.splash.SplashActivity;

public final class ClearSplashRunnable implements Runnable {
    public final SplashActivity activity;

    public ClearSplashRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        // The reference is cleared before the call, so it is gone even if handleStartupResult
        // throws.
        this.activity.pendingRunnable = null;
        this.activity.handleStartupResult(null);
    }
}
