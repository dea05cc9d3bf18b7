package app.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseActivity extends k.c_2 implements Bk.b_2 {
    public volatile yk.a_2 component;
    public final Object componentLock;
    public yk.g_2 injectionContext;
    public boolean injected;

    /**
     * Injection runs from the context-available callback registered here, not from onCreate.
     */
    public HiltBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the instance is built, and the
     * recheck under the lock stops two threads from building two instances.
     */
    public final yk.a_2 componentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new yk.a_2(this);
                }
            }
        }
        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // injectionContext stays null unless the application implements Bk.b_2, and onDestroy
        // allows for that.
        if (this.getApplication() instanceof Bk.b_2) {
            this.injectionContext = this.componentManager().b();
            if (this.injectionContext.a()) {
                this.injectionContext.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final yk.g_2 injectionContext = this.injectionContext;
        if (injectionContext != null) {
            injectionContext.a = null;
        }
    }
}
