package app.ui.listeners2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends k.c_2 implements Bk.b_2 {
    
    public volatile yk.a_2 componentManager;
    public final Object componentLock = new Object();
    
    public yk.g_2 contextHolder;
    
    public boolean injected = false;

    public InjectableActivity() {
        // This is registered in the constructor, so it is already in place when the context
        // becomes available.
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: volatile publishes the manager, and the lock stops concurrent first
     * callers from creating two.
     */
    public final yk.a_2 getComponentManager() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new yk.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // This is skipped unless the application implements Bk.b_2. In that case contextHolder
        // stays null, which onDestroy checks for.
        if ((getApplication() instanceof Bk.b_2)) {
            yk.g_2 holder = getComponentManager().b();
            contextHolder = holder;

            // Field a is filled only when holder.a() is true. onDestroy resets it to null.
            if (holder.a()) {
                contextHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (contextHolder != null) {
            contextHolder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
