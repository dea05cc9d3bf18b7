package app.config;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import e.j_2;

public abstract class ForceUpdateBaseActivity extends j_2 implements Bk.b_2 {
    public volatile yk.a_2 component;
    public yk.g_2 injectionContext;
    public final Object componentLock = new Object();
    public boolean injected;

    /**
     * Registering here means injection runs from the context-available callback, not from
     * onCreate.
     */
    public ForceUpdateBaseActivity() {
        injected = false;
        addOnContextAvailableListener(new ForceUpdateInjectListener(this));
    }

    /**
     * Built lazily under double-checked locking. The volatile field makes the finished instance
     * visible to other threads.
     */
    public final yk.a_2 componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new yk.a_2(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // injectionContext stays null unless the application implements Bk.b_2, and onDestroy
        // checks for that.
        if (getApplication() instanceof Bk.b_2) {
            injectionContext = componentManager().b();
            if (injectionContext.a()) {
                injectionContext.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        yk.g_2 injectionContext = this.injectionContext;
        if (injectionContext != null) {
            injectionContext.a = null;
        }
    }
}
