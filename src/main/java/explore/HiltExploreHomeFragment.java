/*
 * Hilt base layer for the explore home fragment. It owns a lazily built FragmentComponentManager
 * and wraps the host context and the layout inflater with component-aware ContextWrappers. On the
 * first attach it injects the fragment through ExploreHomeInjector. getContext,
 * onGetLayoutInflater and the view-model factory all route through this component state.
 */
package explore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.UserViewModelFragment;

import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.explore.ExploreHomeFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltExploreHomeFragment extends UserViewModelFragment implements ComponentHolder {
    /**
     * Built once from the host context on the first attach and reused afterwards.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Holds the result of the getContext-fix flag check; it is set only after the wrapper exists.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures injection happens once per instance, whichever onAttach overload runs first.
     */
    public boolean injected = false;

    public HiltExploreHomeFragment(int i) {
        super(i);
    }

    public final void initializeComponentContext() {
        if (this.componentContextWrapper == null) {
            // Reached only after attach or when a wrapper already exists, so the host context is
            // non-null here.
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps a single manager per fragment without locking on every
        // call.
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
        // Returns null while detached unless the fix is disabled; in that case the wrapper already
        // exists and is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory so Hilt can create view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Set before injecting, so a failing injection is not retried on a later attach.
            this.injected = true;
            ((ExploreHomeInjector) generatedComponent()).injectExploreHomeFragment((ExploreHomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the fragment's component context wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public HiltExploreHomeFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // Throws IllegalStateException if a wrapper built for another activity already exists, so
        // the instance cannot move to a new host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ExploreHomeInjector) generatedComponent()).injectExploreHomeFragment((ExploreHomeFragment) this);
        }
    }
}
