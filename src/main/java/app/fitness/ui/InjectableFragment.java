/*
 * Base fragment that connects Hilt's FragmentComponentManager to the fragment lifecycle. On attach
 * it creates a wrapped component context once and performs the injection step once. getContext and
 * the layout inflater then hand out contexts wrapped by the manager, and the default ViewModel
 * factory is routed through Hilt's fragment factory. The component manager itself is created
 * lazily, under a lock, on the first generatedComponent call.
 */
package app.fitness.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;

import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.athlete.rest.RestDayFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class InjectableFragment extends BaseScreenFragment implements ComponentHolder {
    /**
     * ensureComponent sets this only while it is null, so the first wrapper is kept for the
     * fragment's lifetime.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Holds the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper even
     * after the base context becomes null.
     */
    public boolean injected;

    public InjectableFragment() {

    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check inside stops two threads from each creating one.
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
            // This uses super.getContext because the overridden getContext calls ensureComponent,
            // and with componentContext still null that would recurse without end.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a later attach to a different activity: a wrapper left from an earlier attach
        // must resolve to the same activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                + " not be retained.");
        ensureComponent();
        // Both onAttach overloads can run for a single attach, so this guard keeps the injection
        // step to one run.
        if (!injectionDone) {
            injectionDone = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            RestDayFragment fragment = (RestDayFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        if (!injectionDone) {
            injectionDone = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            RestDayFragment fragment = (RestDayFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so this returns null unless the fix flag is set;
        // otherwise it lazily builds and returns the wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponent();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware context makes views inflated for this
        // fragment see the fragment's component.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    /**
     * Set by whichever onAttach runs first; nothing shown here resets it.
     */
    public boolean injectionDone = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, so ViewModels obtained with the
        // default factory are created through it.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
