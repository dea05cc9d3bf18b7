/*
 * Compose-based base fragment that connects Hilt's FragmentComponentManager to the attach,
 * context, inflater and ViewModel-factory hooks. The first attach creates one wrapped context and
 * marks injection as done, so repeated attach calls skip that step. The manager is built lazily,
 * under a lock, on the first generatedComponent call. getContext and the layout inflater return
 * contexts wrapped by the manager, and default ViewModels are built through Hilt's fragment
 * factory.
 */
package app.progress.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;

import dagger.hilt.internal.Preconditions;

import com.gartedor.progress.presentation.ProgressHomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import mvi.ComposeFragment;

public abstract class InjectableProgressFragment extends ComposeFragment implements ComponentHolder {
    /**
     * Created once by ensureComponent and then kept, because that method assigns it only while it
     * is null.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked null check in generatedComponent is safe when another thread
     * has just created the manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Stores the FragmentGetContextFix flag, which decides whether getContext may return the
     * wrapper once the base context is gone.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Only the first caller builds the manager: the check is repeated inside the lock so that
        // racing threads share one instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponent() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Calls super.getContext on purpose; the overridden getContext would call back into
            // ensureComponent before componentContext is set and recurse.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different one fails here.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                + " not be retained.");
        ensureComponent();
        // The Context overload can lead into the Activity overload during one attach, so this flag
        // keeps the injection step to a single run.
        if (!injectionDone) {
            injectionDone = true;
            ProgressHomeComponent component = (ProgressHomeComponent) generatedComponent();
            ProgressHomeFragment fragment = (ProgressHomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        if (!injectionDone) {
            injectionDone = true;
            ProgressHomeComponent component = (ProgressHomeComponent) generatedComponent();
            ProgressHomeFragment fragment = (ProgressHomeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, this returns null; otherwise the wrapper is
        // created on demand and returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponent();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component-aware context, so views inflated for this fragment resolve
        // the fragment's component.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    /**
     * The first onAttach to run sets this to true; no code shown here clears it.
     */
    public boolean injectionDone = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory for ViewModels
        // requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
