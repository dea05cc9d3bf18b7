/*
 * Connects a BaseScreenFragment to Hilt. It keeps a wrapper around the host context, makes at most
 * one FragmentComponentManager on demand, and sends default view-model factory lookups through
 * Hilt. It also performs a single injection step when attached. Each onAttach overload first calls
 * ensureContext, so the wrapper exists before the component is fetched. The injected flag keeps
 * the step to one run even if both overloads are called. The component must be a
 * SelectWeightFragmentInjector and the instance a SelectWeightFragment, or the casts throw
 * ClassCastException on attach.
 */
package onboarding;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;



import app.ui.collapse.BaseScreenFragment;


public abstract class HiltInjectedFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Stores the isFragmentGetContextFixDisabled result, written only when componentContext is
     * first created.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built from the first non-cached host context and never rebuilt afterwards.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second null check under the lock keep concurrent first
        // callers from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when no host context exists and contextReady is false, as before attach.
        // Otherwise it returns the wrapper, which may outlive the host context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to inject; only the component and fragment types are checked.
            SelectWeightFragmentInjector injector = (SelectWeightFragmentInjector) generatedComponent();
            SelectWeightFragment fragment = (SelectWeightFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated for this fragment receive the component context
        // wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException if the fragment is attached again under a different
        // activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            SelectWeightFragmentInjector injector = (SelectWeightFragmentInjector) generatedComponent();
            SelectWeightFragment fragment = (SelectWeightFragment) this;
            injector.getClass();
        }
    }
}
