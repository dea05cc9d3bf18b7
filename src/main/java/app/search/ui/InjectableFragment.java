/*
 * Base fragment that gives its subclass Hilt injection: it creates a FragmentComponentManager
 * lazily, hands out a wrapped context, and routes layout inflation and view-model factories
 * through Hilt. Both onAttach overloads call super first, then build the context wrapper, then set
 * the injected flag, so the injection step runs only on the first attach. getContext returns the
 * wrapper built by ensureComponentManager. generatedComponent uses double-checked locking so each
 * fragment creates its component manager once.
 */
package app.search.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;

import com.gartedor.fitness.ui.search.view.SearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends BaseScreenFragment implements ComponentHolder {
    /**
     * Created on the first generatedComponent call; volatile so that other threads see the fully
     * built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Built once by ensureComponentManager and returned by getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Set from the Hilt flag check; when true, getContext returns the wrapper even while the base
     * context is null.
     */
    public boolean contextReady;
    public boolean injected = false;

    public InjectableFragment(int layout) {
        super(layout);
    }

    public InjectableFragment() {}

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentComponent fc = (FragmentComponent) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            fc.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fcw = componentManager;
        // Rejects a second attach to a different activity, because the existing wrapper is bound
        // to the first one.
        Preconditions.checkState(fcw == null || FragmentComponentManager.findActivity(fcw) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentComponent fc = (FragmentComponent) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            fc.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the Hilt wrapper lets views inflated here see the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless contextReady is set, report null instead
        // of building a wrapper around it.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    public final void ensureComponentManager() {
        // Creation happens once, so later attaches reuse the first wrapper.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            // The volatile field and the lock together make concurrent first callers share a
            // single FragmentComponentManager.
            Object obj = componentLock;
            synchronized (obj) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models receive their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
