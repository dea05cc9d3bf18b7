/*
 * Hilt base layer for the explore video player fragment. It lazily creates a
 * FragmentComponentManager and serves ContextWrappers around the host context and the layout
 * inflater. The first call to either onAttach overload injects the fragment through
 * ExploreVideoPlayerInjector. The default view-model factory is also routed through Hilt.
 */
package explore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.UserViewModelFragment;

import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.explore.ExploreVideoPlayerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for ExploreVideoPlayerFragment. It supplies its component, wraps the context and inflater
 * in ContextWrapper, and injects the fragment once per instance.
 */
public abstract class HiltExploreVideoPlayerFragment extends UserViewModelFragment implements ComponentHolder {
    /**
     * Created during the first attach from the host context and reused afterwards.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Caches the getContext-fix flag check; it is assigned only once the wrapper exists.
     */
    public boolean contextInjected;
    /**
     * Volatile so the lock-free null check in generatedComponent is paired with safe publication.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marks that injection already ran, so the second onAttach overload does not repeat it.
     */
    public boolean injected = false;

    public HiltExploreVideoPlayerFragment(int i) {
        super(i);
    }

    public final void initializeComponentContext() {
        if (this.componentContextWrapper == null) {
            // Callers reach this with a non-null host context or an existing wrapper, so the
            // wrapper is never created from null.
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock on later calls; the second, under componentLock, stops
        // two threads from both building a manager.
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
        // Returns null while detached unless the fix is disabled; in that case the wrapper already
        // exists and is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives Hilt the inherited default factory as the fallback for view models of this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Set before injecting, so an exception during injection is not retried on a later
            // attach.
            this.injected = true;
            ((ExploreVideoPlayerInjector) generatedComponent()).injectExploreVideoPlayerFragment((ExploreVideoPlayerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a ContextWrapper bound to this fragment instead of the raw host
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public HiltExploreVideoPlayerFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity,
        // so a reused instance stops here instead of keeping a stale context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ExploreVideoPlayerInjector) generatedComponent()).injectExploreVideoPlayerFragment((ExploreVideoPlayerFragment) this);
        }
    }
}
