package app.fenvinia;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.di.internal.ActivityComponentHolder;
import app.di.internal.ActivityComponentProvider;
import app.di.viewmodel.ViewModelFactoryHelper;
import app.ui.main.AuthenticatedUserActivity;

public abstract class FenviNiaActivityBase extends AuthenticatedUserActivity implements ComponentHolder {
    public ActivityComponentHolder creationExtrasHolder;
    public volatile ActivityComponentProvider componentManagerInstance;
    public boolean injected;
    public final Object componentLock = new Object();

    public FenviNiaActivityBase() {
        injected = false;
        addOnContextAvailableListener(new FenviNiaActivityContextListener(this));
    }

    public final ActivityComponentProvider componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentProvider(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentHolder) {
            ActivityComponentHolder holder = componentManager().getCreationExtrasHolder();
            this.creationExtrasHolder = holder;
            if (holder.needsExtras()) {
                this.creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = this.creationExtrasHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.extras = null;
        }
    }
}
