/*
 * Base for the onboarding success screen that links the fragment to Hilt. A fragment component is
 * created lazily on first request. On first attach, a component-aware wrapper replaces the
 * fragment's context. The layout inflater is cloned with such a wrapper, so inflated views see it
 * too. Attaching marks the fragment injected only once, and attaching again to a different
 * activity fails a state check.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableOnboardingSuccessFragment extends BaseScreenFragment implements ComponentHolder {
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean disableContextWrapper;
    public boolean injected = false;

    /**
     * Builds the wrapper once, from the host context present at that moment, and records the Hilt
     * flag read from the same context. Later calls keep the first wrapper and flag.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists. The second check inside the
        // lock keeps two racing threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the flag read earlier disabled the fix.
        // In that case the wrapper built at attach is still returned.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is used, with the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The injected flag makes this step run once per instance, whichever onAttach overload
        // reaches it first.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            OnboardingSuccessEntryPoint entryPoint = (OnboardingSuccessEntryPoint) generatedComponent();
            OnboardingSuccessFragment fragment = (OnboardingSuccessFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the component-aware wrapper as their
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Wrapper that getContext returns; null before the first attach and never cleared here.
     */
    public ContextWrapper componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Passes on first attach, or when the existing wrapper's activity is the new one.
        // Attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Same one-time step as in onAttach(Context); the generated component must implement
            // OnboardingSuccessEntryPoint or the cast throws.
            OnboardingSuccessEntryPoint entryPoint = (OnboardingSuccessEntryPoint) generatedComponent();
            OnboardingSuccessFragment fragment = (OnboardingSuccessFragment) this;
            entryPoint.getClass();
        }
    }
}
