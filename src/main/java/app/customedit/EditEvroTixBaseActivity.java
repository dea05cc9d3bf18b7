package app.customedit;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.main.AuthenticatedUserActivity;

public abstract class EditEvroTixBaseActivity extends AuthenticatedUserActivity implements Bk.b_2 {
    public volatile yk.a_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public yk.g_2 savedStateHolder;

    public EditEvroTixBaseActivity() {
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof Bk.b_2) {
            yk.g_2 createHolder = getComponentHolder().b();
            this.savedStateHolder = createHolder;
            if (createHolder.a()) {
                yk.g_2 activityComponentHolder = this.savedStateHolder;
                activityComponentHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        yk.g_2 activityComponentHolder = this.savedStateHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.a = null;
        }
    }

    public final yk.a_2 getComponentHolder() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new yk.a_2(this);
                }
            }
        }
        return this.componentHolder;
    }
}
