/*
 * Context-available listener that injects the splash activity. The base class's injected flag
 * makes later callbacks skip injection.
 */
package app.splash;

import android.content.Context;

import com.gartedor.fitness.ui.splash.SplashActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashContextListener implements OnContextAvailableListener {
    public final SplashActivityBase splashActivity;
    public SplashContextListener(SplashActivityBase splashActivityBase) {
        this.splashActivity = splashActivityBase;
    }
    @Override
    public final void onContextAvailable(Context context) {
        SplashActivityBase splashActivityBase = this.splashActivity;
        if (!splashActivityBase.injected) {
            // The flag is set before injecting, so a second callback does nothing.
            splashActivityBase.injected = true;
            ((SplashInjector) splashActivityBase.generatedComponent()).injectSplash((SplashActivity) splashActivityBase);
        }
    }
}
