/*
 * Adds Hilt support to loyalty fragments. The component manager is built lazily. The base context
 * is wrapped once a context exists, and layout inflaters are cloned onto a wrapper. View models
 * come from the Hilt default factory. Both onAttach overloads call ensureComponentManager, so
 * after attach getContext returns the wrapper rather than the raw context.
 */
package loyaltyfragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of the loyalty screens: a per-fragment component and a wrapped context, and view models from
 * the Hilt view model factory.
 */
public abstract class PageAdapter extends BaseScreenFragment implements ComponentHolder {
    /**
     * Created by the first ensureComponentManager call that runs while a base context exists, and
     * reused from then on.
     */
    public ContextWrapper componentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled, recorded together with the
     * wrapper. getContext reads it to decide whether to return the wrapper while no base context
     * exists.
     */
    public boolean injected;
    /**
     * Volatile, so that a thread reading a non-null value sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();

    public PageAdapter() {
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless the flag is already true; the flag can
        // only be true once a wrapper exists, so in that case the existing wrapper is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the fragment's wrapped context, not the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // A second attach must be to the same activity the existing wrapper belongs to; otherwise
        // checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
    }
}
