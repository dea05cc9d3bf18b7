/*
 * Hilt fragment base of the explore workouts tab. It creates its fragment component lazily, hands
 * out a context and layout inflater wrapped so that Hilt lookups reach that component, and
 * supplies Hilt's view model factory. Both onAttach overloads wrap the context first. Then, on the
 * first attach only, they check that the component is an ExploreListInjector and the fragment an
 * ExploreWorkoutFragment. The Activity overload also rejects a later attach to a different
 * activity.
 */
package explore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for ExploreWorkoutFragment. It supplies its component, wraps the context and inflater in
 * ContextWrapper, and runs the inject step once per instance.
 */
public abstract class HiltExercisePickerBase extends BaseScreenFragment implements ComponentHolder {
    public ContextWrapper componentContextWrapper;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper once. contextInjected records whether FragmentGetContextFix is disabled,
     * and getContext reads it after detach.
     */
    public final void initializeComponentContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see the published manager,
        // and the lock keeps two threads from each creating one.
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
        // Null only when detached and the fix is enabled; otherwise the wrapper, built on demand.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that view models with injected constructors are built
        // from this component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // injected is never reset, so a reattached instance skips the check.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            ExploreListInjector injector = (ExploreListInjector) generatedComponent();
            ExploreWorkoutFragment fragment = (ExploreWorkoutFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through this clone gives views the component's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // The wrapper keeps the first activity it saw, so attaching to another activity fails this
        // check with IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ExploreListInjector injector = (ExploreListInjector) generatedComponent();
            ExploreWorkoutFragment fragment = (ExploreWorkoutFragment) this;
            injector.getClass();
        }
    }
}
