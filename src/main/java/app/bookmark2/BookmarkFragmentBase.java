/*
 * Base fragment that wires Dagger Hilt injection into the bookmark list screen. It builds a
 * FragmentComponentManager lazily under a lock and wraps the fragment's context, so that
 * getContext and layout inflation see the component-aware wrapper. It also routes the default
 * view-model factory through Hilt. Both onAttach overloads create the context wrapper and run the
 * injection step once, guarded by the injected flag. The Activity overload also rejects
 * reattachment to a different activity.
 */
package app.bookmark2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.component.ComponentHolder;

import app.ui.collapse.BaseScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.gartedor.fitness.ui.bookmark.view.BookmarkListFragment;

public abstract class BookmarkFragmentBase extends BaseScreenFragment implements ComponentHolder {
    /**
     * Wrapper around the host context, built by initContextHolder; null until the first attach or
     * getContext call.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object lock = new Object();
    public boolean injected;
    /**
     * Set from the Hilt flag check in initContextHolder. When true, getContext keeps returning the
     * wrapper even after super.getContext() has become null.
     */
    public boolean contextInjected;

    public BookmarkFragmentBase() {
        injected = false;
    }

    public BookmarkFragmentBase(int layoutId) {
        super(layoutId);
        injected = false;
    }

    /**
     * Only the first call, made while the wrapper is null, builds it. Later attaches keep the
     * original wrapper, and onAttach(Activity) relies on this to detect a different activity.
     */
    public final void initContextHolder() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (generatedComponentHolder == null) {
            synchronized (lock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When detached, this returns null unless the flag was set; otherwise it may build the
        // wrapper on demand.
        if (super.getContext() == null) {
            if (!contextInjected) {
                return null;
            }
        }
        initContextHolder();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextHolder();
        // Runs once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            // The first cast needs the component to implement FragmentComponentHolder, as
            // MainComponent does. The BookmarkListFragment cast throws ClassCastException for any
            // other subclass.
            FragmentComponentHolder holder = (FragmentComponentHolder) generatedComponent();
            BookmarkListFragment fragment = (BookmarkListFragment) this;
            holder.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around its own context, so views inflated for this
        // fragment resolve the Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentWrapper = this.componentManager;
        boolean sameActivity = true;
        // A null wrapper means there was no earlier attach, so any activity is accepted. Otherwise
        // the wrapper's activity must be this activity, or checkState throws
        // IllegalStateException.
        if (componentWrapper != null && FragmentComponentManager.findActivity(componentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initContextHolder();
        // Same guard as in the Context overload, so whichever onAttach runs first does the
        // injection and the other skips it.
        if (!this.injected) {
            this.injected = true;
            FragmentComponentHolder holder = (FragmentComponentHolder) generatedComponent();
            BookmarkListFragment fragment = (BookmarkListFragment) this;
            holder.getClass();
        }
    }
}
