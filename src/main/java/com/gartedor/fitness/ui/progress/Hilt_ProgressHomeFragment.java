/*
 * Wraps the host context in a component context, injects this fragment's dependencies once when it
 * is attached, and routes the layout inflater and the default view model factory through that
 * component. On either onAttach overload, initializeComponentContext builds the wrapper and reads
 * the context-fix flag, and inject then asks the component for
 * ProgressHomeFragment_GeneratedInjector. The component comes from getComponentManager, which
 * creates the manager lazily. The wrapper, the flag and the injected guard are per-instance state
 * shared by these methods.
 */
package com.gartedor.fitness.ui.progress;

import base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.StateChecks;

import contextfix.ContextFixUtil;

import viewmodel.ViewModelFactoryProvider;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import components.ComponentManagerProvider;

public abstract class Hilt_ProgressHomeFragment extends BaseFragment implements ComponentManagerProvider {
    /**
     * Volatile because getComponentManager reads it outside the lock, so a manager published under
     * the lock is seen by other threads.
     */
    private volatile ComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Built once and then reused; it stays null until the first attach, or the first getContext
     * call that gets past its null check.
     */
    private ContextWrapper componentContext;

    /**
     * Both onAttach overloads call inject, so this guard keeps injection to a single run.
     */
    private boolean injected = false;

    private boolean disableGetContextFix;

    public Hilt_ProgressHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Hilt_ProgressHomeFragment() {
    }

    /**
     * Only the first call builds the wrapper. Later calls keep it even if the parent context has
     * changed, which is why onAttach(Activity) checks the activity.
     */
    private void initializeComponentContext() {
        if((this.componentContext == null)) {
            Context parentContext = super.getContext();
            this.componentContext = new ComponentContextWrapper(parentContext, this);
            this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // The first attach passes because no wrapper exists yet. A later attach must come from the
        // activity already held by the wrapper, otherwise the check fails.
        StateChecks.checkState(wrappedContext == null || ComponentManager.getActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public ComponentManagerProvider componentManager() {
        return this.getComponentManager();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    // While detached, returns null unless the context fix is disabled.
    @Override
    public Context getContext() {
        if((super.getContext() == null && !this.disableGetContextFix)) {
            return null;
        }
        // The parent context can only be null here when the fix is disabled. In that case the
        // existing wrapper is returned, or one is built around the null parent.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater is made on every call, so views inflated for this
        // fragment see the component context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final ComponentManager getComponentManager() {
        if((this.componentManager == null)) {
            synchronized(this.componentManagerLock) {
                if((this.componentManager == null)) {
                    // createComponentManager is public and can be overridden. The lock ensures it
                    // runs at most once per instance.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if(this.injected) {
            return;
        }
        // The flag is set before injecting, so if injection throws, later calls will not retry it.
        // The cast of this requires the runtime instance to be a ProgressHomeFragment.
        this.injected = true;
        ((ProgressHomeFragment_GeneratedInjector) this.generatedComponent()).injectProgressHomeFragment(((ProgressHomeFragment) this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
