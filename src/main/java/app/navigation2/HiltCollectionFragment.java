/*
 * Adds Hilt injection to a collection screen fragment. A component-aware ContextWrapper around the
 * host context is made once, and the fragment component is built lazily under a lock. The first
 * attach callback then fetches the component as a CollectionsInjector, with this fragment cast to
 * CollectionFragment. Layout inflation and the default ViewModel factory pass through Hilt, so
 * views and view models see that component.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.fitness.ui.collection.view.CollectionFragment;

import app.di.component.ComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.collapse.BaseScreenFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCollectionFragment extends BaseScreenFragment implements ComponentHolder {
    public ContextWrapper componentManager;
    /**
     * Stores whether FragmentGetContextFix is disabled; getContext reads it before attach.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards the injection step so it runs once, even though both onAttach overloads reach it.
     */
    public boolean injectionDone = false;

    /**
     * Passes the layout resource id up to BaseScreenFragment.
     */
    public HiltCollectionFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Builds the wrapper only on first use, so later calls keep the wrapper tied to the first
     * context seen.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // app.di.component.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field plus the lock give one FragmentComponentManager even
        // if threads race.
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
        // With no host context yet and the fix enabled, null is returned like a detached
        // fragment's; otherwise the wrapper is made if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-injected view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The casts throw ClassCastException unless the component is a CollectionsInjector and
        // this is a CollectionFragment.
        if (!this.injectionDone) {
            this.injectionDone = true;
            CollectionsInjector component = (CollectionsInjector) generatedComponent();
            CollectionFragment collectionFragment = (CollectionFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper around the parent inflater's context, so inflated
        // views reach the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public HiltCollectionFragment() {
    }

    /**
     * androidx Fragment.onAttach(Context) calls this overload when the host is an activity, so the
     * injection block usually runs here first.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // A cached wrapper whose activity differs from the new one means the fragment outlived the
        // activity it was first attached to.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        // checkState throws IllegalStateException when sameActivity is false.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            CollectionsInjector component = (CollectionsInjector) generatedComponent();
            CollectionFragment collectionFragment = (CollectionFragment) this;
            component.getClass();
        }
    }
}
