package app.personaltrainer.ui;

import android.os.Bundle;

import androidx.lifecycle.v0_2;

public abstract class ComponentActivity extends k.c_2 implements Bk.b_2 {
    public yk.g_2 componentHolder;
    public volatile yk.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ComponentActivity() {
        addOnContextAvailableListener(new ComponentContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final v0_2.b_2 getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof Bk.b_2) {
            yk.g_2 createHolder = componentManager().b();
            this.componentHolder = createHolder;
            if (createHolder.a()) {
                this.componentHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        yk.g_2 activityComponentHolder = this.componentHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.a = null;
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final yk.a_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new yk.a_2(this);
                }
            }
        }
        return this.componentManager;
    }
}
