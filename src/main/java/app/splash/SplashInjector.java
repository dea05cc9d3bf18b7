/*
 * Component interface that injects dependencies into a SplashActivity.
 */
package app.splash;

import com.gartedor.fitness.ui.splash.SplashActivity;

public interface SplashInjector {
    void injectSplash(SplashActivity splashactivity);
}
