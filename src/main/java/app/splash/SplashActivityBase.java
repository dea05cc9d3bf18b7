package app.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class SplashActivityBase extends k.c_2 implements Bk.b_2 {
    public yk.g_2 componentManager;
    public SplashActivityBase() {
        // The listener is registered in the constructor, so injection happens once a context is
        // available.
        addOnContextAvailableListener(new SplashContextListener(this));
    }
    public volatile yk.a_2 componentImpl;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final yk.a_2 getActivityComponent() {
        // Double-checked creation under the lock keeps a single component per activity.
        if (componentImpl == null) {
            synchronized (componentLock) {
                if (componentImpl == null) {
                    componentImpl = new yk.a_2(this);
                }
            }
        }
        return componentImpl;
    }
    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation extras are stored only when the application also implements Bk.b_2 and the
        // manager's check passes. onDestroy clears them.
        if (getApplication() instanceof Bk.b_2 && (componentManager = getActivityComponent().b()).a()) {
            componentManager.a = getDefaultViewModelCreationExtras();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        yk.g_2 generatedComponentManager = this.componentManager;
        if (generatedComponentManager != null) {
            generatedComponentManager.a = null;
        }
    }
}
