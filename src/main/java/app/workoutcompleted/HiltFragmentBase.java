/*
 * Hilt plumbing for the completed-workout fragment. On attach it builds a context wrapper, lazily
 * creates the fragment component and injects the fragment once. getContext and the layout inflater
 * then hand out the Hilt wrapper instead of the raw host context. The component is created lazily
 * under a lock, and the injected flag keeps both onAttach overloads from injecting twice.
 */
package app.workoutcompleted;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseScreenFragment implements ComponentHolder {
    /**
     * Hilt wrapper around the host context, built once by initComponentManager and reused after
     * that.
     */
    public ContextWrapper componentManager;
    /**
     * When the fix flag is disabled this is true, and getContext keeps returning the wrapper even
     * after the super context becomes null.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked lazy creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object lock;
    /**
     * Ensures injection happens only once, whichever onAttach overload runs and however often.
     */
    public boolean injected = false;

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
    }

    public HiltFragmentBase() {
        this.lock = new Object();
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper; later calls keep it even if the host changed,
        // which the check in onAttach(Activity) guards.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // app.di.component.ComponentHolder
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            // Second null check inside the lock stops two racing threads from both creating a
            // manager.
            synchronized (lock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless the Hilt fix is disabled, in which case the existing
        // wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-provided view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((FollowAlongWorkoutCompletedFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflater is cloned with a Hilt wrapper so views inflated through it receive a context
        // tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Throws if a later attach comes from a different activity than the one the existing
        // wrapper was built for.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The cast below requires this to be a FollowAlongWorkoutCompletedFragment; any other
        // subclass fails with ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((FollowAlongWorkoutCompletedFragment) this);
        }
    }
}
