/*
 * Hilt setup for the workout results fragment. On attach it wraps the host context and, only the
 * first time, fetches the fragment component, which must be an ExploreResultsInjector while this
 * must be a ResultsWorkoutFragment. Contexts returned by getContext and used by
 * onGetLayoutInflater are wrappers tied to this fragment, and view models come through Hilt's
 * factory. The component manager is made lazily and shared by all later generatedComponent calls.
 */
package resultsworkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutFragment;
import explore.ExploreResultsInjector;

import explore.ExploreListFragment;
import app.di.component.ComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the workout results (ResultsWorkoutFragment): the component, its context wrapper and the view
 * model factory, on top of ExploreListFragment.
 */
public abstract class BaseResultsFragment<T> extends ExploreListFragment<T> implements ComponentHolder {
    /**
     * Stays null until ensureComponentManager runs; it is never replaced after that.
     */
    public ContextWrapper componentManager;
    /**
     * True when Hilt's getContext fix is disabled; getContext then returns the wrapper even with
     * no host context.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards the one component lookup, so a second attach or the other onAttach overload skips it.
     */
    public boolean injectionDone = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // app.di.component.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the lock give a single FragmentComponentManager
        // across threads.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach, super.getContext() is null, so with the fix enabled this returns
        // null, not the old wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested through it are created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // A wrong component or fragment type makes these casts throw ClassCastException; a
            // null component makes getClass throw NullPointerException.
            ExploreResultsInjector component = (ExploreResultsInjector) generatedComponent();
            ResultsWorkoutFragment resultsFragment = (ResultsWorkoutFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so inflated views see a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // A kept wrapper whose activity differs from the new one fails the check below, which
        // throws IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ExploreResultsInjector component = (ExploreResultsInjector) generatedComponent();
            ResultsWorkoutFragment resultsFragment = (ResultsWorkoutFragment) this;
            component.getClass();
        }
    }
}
