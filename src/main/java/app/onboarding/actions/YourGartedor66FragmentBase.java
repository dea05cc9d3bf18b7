package app.onboarding.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.gartedor66.onboarding.ui.YourGartedor66Fragment;

import explore.ui.BaseComposeFragment;

/**
 * Sets up Hilt injection; the instance must be the YourGartedor66Fragment subclass, or the
 * onAttach cast throws.
 */
public abstract class YourGartedor66FragmentBase extends BaseComposeFragment implements Bk.b_2 {
    public volatile yk.f_2 component;
    public final Object componentLock = new Object();
    public yk.i_2 componentManager;
    public boolean disableContextWrapping;
    public boolean injected = false;

public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new yk.i_2(super.getContext(), this);
            this.disableContextWrapping = uk.a_2.a(super.getContext());
        }
    }

@Override
public final Object generatedComponent() {
        // Double-checked locking: the volatile field shows other threads a fully built component,
        // and at most one is created.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new yk.f_2(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

@Override
public final Context getContext() {
        // Before attach this returns null unless wrapping is disabled; afterwards callers get the
        // wrapper, not the raw context.
        if (super.getContext() == null && !this.disableContextWrapping) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

@Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

@Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads may run; the flag limits injection to one call and is set first,
        // so a throwing injection is not retried.
        if (!this.injected) {
            this.injected = true;
            ((YourGartedor66Action) generatedComponent()).injectYourGartedor66Fragment((YourGartedor66Fragment) this);
        }
    }

@Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new yk.i_2(onGetLayoutInflater, this));
    }

@Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        yk.i_2 fragmentContextWrapper = this.componentManager;
        // Attaching again to a different activity fails this check, so the fragment must not be
        // retained.
        k.w_2.b(fragmentContextWrapper == null || yk.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((YourGartedor66Action) generatedComponent()).injectYourGartedor66Fragment((YourGartedor66Fragment) this);
        }
    }
}
