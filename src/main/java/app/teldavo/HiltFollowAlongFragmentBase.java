/*
 * Hilt base of the follow-along preview screen. It builds the fragment component lazily, hands out
 * a context and layout inflater wrapped around this fragment, and gets default view models from
 * Hilt's fragment factory, which falls back to the superclass factory. super.onAttach(Context)
 * calls onAttach(Activity) when the host has an activity, so the activity check, wrapper setup and
 * one-time inject step normally run there first. The injected flag then makes the Context overload
 * skip its own step.
 */
package app.teldavo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.contentsync.Workout2;
import app.di.component.ComponentHolder;
import app.navigation.BaseWorkoutPreviewFragment;

import com.gartedor.fitness.ui.followAlong.FollowAlongPreviewFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFollowAlongFragmentBase<T extends Workout2> extends BaseWorkoutPreviewFragment<T> implements ComponentHolder {
    /**
     * Built from the first attached context and then reused by getContext and by the activity
     * check in onAttach(Activity).
     */
    public ContextWrapper componentManager;
    /**
     * Result of Hilt's get-context fix flag; when true, getContext keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean disableGetContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread finished building under the lock.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    public boolean injected;

    public HiltFollowAlongFragmentBase() {
        componentLock = new Object();
        injected = false;
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix flag clear, there is nothing to wrap, so null is
        // returned, as before the first attach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The casts throw if the component or this fragment is not of the expected type; no
            // members are injected.
            FollowAlongPreviewFragmentInjector injector = (FollowAlongPreviewFragmentInjector) generatedComponent();
            FollowAlongPreviewFragment fragment = (FollowAlongPreviewFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context tied to this fragment instead of the
        // plain inflater context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // A wrapper left from an earlier attach must belong to this same activity; if it belongs
        // to another, the state check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FollowAlongPreviewFragmentInjector injector = (FollowAlongPreviewFragmentInjector) generatedComponent();
            FollowAlongPreviewFragment fragment = (FollowAlongPreviewFragment) this;
            injector.getClass();
        }
    }
}
