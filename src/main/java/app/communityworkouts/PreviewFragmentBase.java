/*
 * Sets up Hilt for a workout preview fragment over a Workout2 type: the host context is wrapped on
 * first need, a FragmentComponentManager is built lazily under a lock, and a one-time injection
 * step runs on attach. Both onAttach overloads call ensureComponentContext first and share
 * injectionDone. The injection step only casts this to CommunityWorkoutPreviewFragment and casts
 * the component to PageAdapter_GeneratedInjector, so if either cast fails it throws
 * ClassCastException.
 */
package app.communityworkouts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.navigation.BaseWorkoutPreviewFragment;
import app.contentsync.Workout2;

import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PreviewFragmentBase<T extends Workout2> extends BaseWorkoutPreviewFragment<T> implements ComponentHolder {

    public ContextWrapper componentContext;

    /**
     * The body runs only once, and the hasBaseContext value taken here decides what getContext
     * returns once the host context is gone.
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
        // The early null return happens only when there is no host context and hasBaseContext is
        // false.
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
        // Because the flag is set first, later attaches through either overload skip this step.
        if (!this.injectionDone) {
            this.injectionDone = true;
            CommunityWorkoutPreviewFragment communityWorkoutPreviewFragment = (CommunityWorkoutPreviewFragment) this;
            ((PageAdapter_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper that is tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            CommunityWorkoutPreviewFragment communityWorkoutPreviewFragment = (CommunityWorkoutPreviewFragment) this;
            ((PageAdapter_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    /**
     * Volatile so the lock-free read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;
    public boolean hasBaseContext;
}
