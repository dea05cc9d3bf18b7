/*
 * Application base that owns the root Hilt component manager and injects the app during onCreate.
 * The supplier builds an AppComponent around an ApplicationContextModule for this application.
 * Injection runs before super.onCreate, so the fields are set before anything the superclass
 * start-up triggers, and the cast to MainApp requires the concrete application to be that type.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.di.component.ComponentHolder;

import com.gartedor.fitness.MainApp;

public abstract class BaseApplication extends Application implements ComponentHolder {
    public boolean injected;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(BaseApplication.this));
        }
    });

    public BaseApplication() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to a single run even if onCreate is called again on this
        // instance.
        if (!injected) {
            injected = true;
            ((AppComponentInjector) generatedComponent()).inject((MainApp) this);
        }
        super.onCreate();
    }
}
