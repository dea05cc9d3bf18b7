package app.intro;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends k.c_2 implements Bk.b_2 {

    public boolean injected = false;

    public final Object componentLock = new Object();

    /**
     * Volatile so that double-checked creation hands other threads a fully built manager.
     */
    public volatile yk.a_2 componentManager;

    public yk.g_2 componentContext;

    // Lazily creates the component manager with double-checked locking.
    public final yk.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new yk.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only runs when the application exposes a component. Otherwise componentContext
        // stays null, which onDestroy allows for.
        if (getApplication() instanceof Bk.b_2) {
            componentContext = getComponentManager().b();
            if (componentContext.a()) {
                componentContext.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the stored creation extras so they do not outlive the activity.
        if (componentContext != null) {
            componentContext.a = null;
        }
    }

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
