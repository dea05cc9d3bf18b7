package app.ui.custom;

import android.os.Bundle;

import androidx.lifecycle.v0_2;

import app.ui.main.AuthenticatedUserActivity;

public abstract class InjectableActivity extends AuthenticatedUserActivity implements Bk.b_2 {
    public yk.g_2 creationExtrasHolder;
    public volatile yk.a_2 componentManager;
    public final Object lock;
    public boolean injected;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final v0_2.b_2 getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof Bk.b_2 && (creationExtrasHolder = getComponentManager().b()).a()) {
            creationExtrasHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        yk.g_2 activityComponentHolder = creationExtrasHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.a = null;
        }
    }

    public final yk.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new yk.a_2(this);
                }
            }
        }
        return componentManager;
    }

}
