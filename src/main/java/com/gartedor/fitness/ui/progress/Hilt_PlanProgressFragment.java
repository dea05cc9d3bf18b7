/*
 * Connects PlanProgressFragment to dependency injection. On attach it wraps the host context in a
 * component-aware wrapper, then fills the fragment's fields once through the component owned by a
 * lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper
 * rather than the plain host context. The default view model factory is wrapped so injected view
 * models can be created. The concrete subclass must be PlanProgressFragment, because inject casts
 * this to it.
 */
package com.gartedor.fitness.ui.progress;

import app.di.component.ComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.collapse.UserViewModelFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlanProgressFragment extends UserViewModelFragment implements ComponentHolder {
    /**
     * Volatile so that a thread reading a non-null manager outside the lock also sees it fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a second onAttach call skips injection.
     */
    private boolean injected = false;

    public Hilt_PlanProgressFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Hilt_PlanProgressFragment() {

    }

    /**
     * Forwards to getComponentManager and returns the same single manager.
     */
    public FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    // Lazily created with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * getComponentManager calls this at most once per fragment, from inside the lock; an override
     * keeps that single-call behaviour.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Built on the first attach and never cleared here, so later attaches reuse the first wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Read by getContext: when true, the wrapper is returned even while the fragment has no host
     * context.
     */
    private boolean disableGetContextFix;

    /**
     * Sets both fields together, and only when no wrapper exists yet.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context fragmentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(fragmentContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a re-attach to a different activity. A wrapper from an earlier attach must
        // resolve to the same activity, otherwise checkState throws an IllegalStateException with
        // this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // If both onAttach overloads run for one attach, the null check here and the injected flag
        // limit the work to a single pass.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // A detached fragment has a null host context, so null is returned. The exception is when
        // the fix flag is disabled: then the call falls through and returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component-aware wrapper, so views inflated by this
        // fragment see that context instead of the bare host one.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement the injector
            // interface, or if this object is not a PlanProgressFragment.
            PlanProgressFragment_GeneratedInjector injector = (PlanProgressFragment_GeneratedInjector) generatedComponent();
            injector.injectPlanProgressFragment((PlanProgressFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models the injection
        // factory does not build itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
