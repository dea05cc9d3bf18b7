package app.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.main.AuthenticatedUserActivity;

import viewmodelfactory.ViewModelFactoryHelper;

import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;

public abstract class InjectedActivity extends AuthenticatedUserActivity implements ComponentHolder {
    public volatile ActivityComponentManager activityComponent;
    public ActivityComponentHolder component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedActivity() {
        // Registered in the constructor so it is in place before the first context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application is not a ComponentHolder, component stays null; onDestroy allows for
        // that.
        if (getApplication() instanceof ComponentHolder) {
            ActivityComponentHolder holder = getComponentManager().getComponentHolder();
            this.component = holder;
            if (holder.needsExtras()) {
                // Creation extras are stored only when the holder asks for them.
                this.component.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = this.component;
        // Clearing extras on destroy stops the holder from referencing this activity's extras
        // afterwards.
        if (activityComponentHolder != null) {
            activityComponentHolder.extras = null;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Same double-checked locking as the fragment: at most one ActivityComponentManager per
        // activity.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponent;
    }
}
