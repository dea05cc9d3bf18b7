/*
 * Supplies the dependency-injection plumbing for ViewCustomPlanFragment: a lazily built Hilt
 * fragment component, a context wrapper returned from getContext and used for inflation, and
 * injection that runs once on attach. Each onAttach overload calls ensureComponent before anything
 * else, so the wrapper exists when generatedComponent is cast to FragmentInjector and inject runs.
 * The view-model factory and the layout inflater also go through Hilt helpers, so they see the
 * same component.
 */
package app.customplan2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;

import app.ui.collapse.UserViewModelFragment;

import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base of {@link ViewCustomPlanFragment} that provides its injection component, wraps its context
 * and injects it when it is attached.
 */
public abstract class CustomPlanFragmentBase
extends UserViewModelFragment
implements ComponentHolder {
    /**
     * Built at most once by generatedComponent under componentLock; volatile so a thread that
     * skips the lock sees a fully set reference.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock;
    /**
     * Holds the result of the getContext fix flag check, not whether injection has happened;
     * getContext reads it to decide if a detached fragment may still return a context.
     */
    public boolean injected;
    /**
     * Set by whichever onAttach overload runs first, so inject is called only once even if both
     * overloads run.
     */
    public boolean injectedFlag;
    /**
     * Null until ensureComponent runs; nothing in this class clears it afterward, so it survives
     * detach.
     */
    public ContextWrapper componentManager;

    public CustomPlanFragmentBase(final int layoutId) {
        super(layoutId);
        injectedFlag = false;
        componentLock = new Object();
    }

    public CustomPlanFragmentBase() {
        injectedFlag = false;
        componentLock = new Object();
    }

    public final void ensureComponent() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // building a manager.
        if (componentManagerCache == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the flag clear, a fragment whose host context is gone reports no context; with it
        // set, execution falls through to the stored wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        this.ensureComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        boolean b = true;
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // a different activity fails the check below with the given message.
        if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
            b = false;
        }
        Preconditions.checkState(
                b,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponent();
        if (!injectedFlag) {
            injectedFlag = true;
            ((FragmentInjector)this.generatedComponent()).inject((ViewCustomPlanFragment)this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponent();
        if (!injectedFlag) {
            injectedFlag = true;
            ((FragmentInjector)this.generatedComponent()).inject((ViewCustomPlanFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
