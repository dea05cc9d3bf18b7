/*
 * Dependency-injection base for FeaturedFragment. It lazily builds a FragmentComponentManager,
 * wraps the fragment's context so later lookups go through the component, and injects the fragment
 * once per instance on first attach. Both onAttach overloads call ensureContext before they
 * inject, so the wrapper exists before generatedComponent is used. The injected flag stops a
 * second attach from injecting again. The default ViewModel factory and the layout inflater are
 * routed through Hilt helpers, so ViewModels and inflated views use the same component.
 */
package app.featured;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.collapse.BaseScreenFragment;

import com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment;

import dagger.hilt.internal.Preconditions;

public abstract class FeaturedFragmentBase extends BaseScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Context wrapper built by ensureContext. It is null until the first attach, and after that
     * getContext returns it instead of the host context.
     */
    public android.content.ContextWrapper componentManager;
    public FeaturedFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Volatile so the double-checked locking in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentImpl;
    public final Object componentLock = new Object();
    /**
     * Set to true just before injection, so a later attach skips the inject call.
     */
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists. The second check, inside
        // the lock, stops two threads from each creating a manager.
        if (generatedComponentImpl == null) {
            synchronized (componentLock) {
                if (generatedComponentImpl == null) {
                    generatedComponentImpl = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentImpl.generatedComponent();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((FeaturedInjector) generatedComponent()).injectFeaturedFragment((FeaturedFragment) this);
        }
    }
    public final void ensureContext() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix is disabled for this host context. getContext
            // reads this flag when the host context is null.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public boolean contextInjected;
    @Override
    public final Context getContext() {
        // When the host context is null and the fix is enabled, null is returned. When the fix is
        // disabled, the wrapper is returned even with no host context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentManager;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned against a component-aware wrapper, so views it inflates get that
        // wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public FeaturedFragmentBase() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // If a wrapper already exists, the fragment must be attached to the same activity it was
        // built from. Otherwise the check fails with the message below.
        Preconditions.checkState(
                componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FeaturedInjector) generatedComponent()).injectFeaturedFragment((FeaturedFragment) this);
        }
    }
}
