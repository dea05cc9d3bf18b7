package app.maintenance;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends k.c_2 implements Bk.b_2 {

    public volatile yk.a_2 componentManager;
    public final Object componentLock = new Object();
    public yk.g_2 extrasHolder;
    public boolean injected = false;

    public InjectableActivity() {
        super();
        // This is registered in the constructor so injection runs when a context becomes
        // available, before any subclass code that follows super.onCreate.
        addOnContextAvailableListener(new MaintenanceInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final yk.a_2 componentManager() {
        // Double-checked lazy creation under componentLock. The volatile field makes every thread
        // get the same single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new yk.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is skipped when the application is not a component holder; extrasHolder then stays
        // null and onDestroy leaves it alone.
        if (getApplication() instanceof Bk.b_2) {
            yk.a_2 componentManager = this.componentManager();
            extrasHolder = componentManager.b();
            // Extras are stored only when the holder asks for them, and onDestroy clears them
            // again.
            if (extrasHolder.a()) {
                extrasHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
