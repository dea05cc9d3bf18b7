/*
 * Connects ProgressHomeLegacyFragment to dependency injection, with the same flow as the plan
 * progress base. The first attach wraps the host context and injects fields once, through a
 * component held by a FragmentComponentManager that is created on demand. getContext, the layout
 * inflater and the default view model factory all go through that component. Subclasses must be
 * ProgressHomeLegacyFragment, since inject casts this to that type.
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

public abstract class Hilt_ProgressHomeLegacyFragment extends UserViewModelFragment implements ComponentHolder {
    /**
     * Volatile is what lets the unlocked first null check in getComponentManager see a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that repeated attaches fill the fields only once.
     */
    private boolean injected = false;

    public Hilt_ProgressHomeLegacyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Hilt_ProgressHomeLegacyFragment() {

    }

    /**
     * Alias for getComponentManager; both return the one manager.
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
     * Reached at most once per fragment, from getComponentManager inside its lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Created on the first attach and kept afterwards, so every later attach reuses it.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext returns the wrapper even while the fragment is detached.
     */
    private boolean disableGetContextFix;

    /**
     * Fills both fields only when no wrapper has been built yet.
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
        // A second attach is allowed only to the same activity the existing wrapper resolves to;
        // any other activity makes checkState throw IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Repeating this in both onAttach overloads is harmless, because the null check and the
        // injected flag each run their work once.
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
        // Returns null while the host context is null, unless the fix flag is disabled; in that
        // case the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives views the component-aware wrapper as their context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Fails with ClassCastException if the component lacks the injector interface or this
            // is not a ProgressHomeLegacyFragment.
            ProgressHomeLegacyFragment_GeneratedInjector injector = (ProgressHomeLegacyFragment_GeneratedInjector) generatedComponent();
            injector.injectProgressHomeLegacyFragment((ProgressHomeLegacyFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the fallback for view models outside the injection
        // factory's reach.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
