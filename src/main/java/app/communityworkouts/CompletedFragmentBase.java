/*
 * Sets up Hilt injection for a screen fragment: the host context is wrapped in a component
 * context, a FragmentComponentManager is built lazily, and the fragment is injected once when it
 * attaches. Both onAttach overloads call ensureComponentContext before generatedComponent, and
 * they share injectionDone so injection runs at most once. getContext and onGetLayoutInflater hand
 * out the wrapped context, so lookups and inflated views see the component. The casts require the
 * concrete subclass to be CommunityWorkoutsCompletedFragment; any other subclass throws
 * ClassCastException on attach.
 */
package app.communityworkouts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment;


public abstract class CompletedFragmentBase extends BaseScreenFragment implements ComponentHolder {

    public ContextWrapper componentContext;

    public CompletedFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Only the first call builds the wrapper, and hasBaseContext is recorded at the same moment
     * for later use by getContext.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
        // After detach, super.getContext() is null, so the result then depends on the
        // hasBaseContext value recorded when the wrapper was made.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before injecting, so a later attach through either overload skips
        // injection.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((CompletedFragmentInjector) generatedComponent()).inject((CommunityWorkoutsCompletedFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a component-aware wrapper so inflated views can reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((CompletedFragmentInjector) generatedComponent()).inject((CommunityWorkoutsCompletedFragment) this);
        }
    }

    public CompletedFragmentBase() {
    }

    /**
     * Volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;
    public boolean hasBaseContext;
}
