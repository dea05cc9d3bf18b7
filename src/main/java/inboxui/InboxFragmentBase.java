/*
 * Connects an inbox fragment to Hilt. The fragment component is created on first use under a lock,
 * and injection runs on the first attach. getContext and the layout inflater hand out a context
 * wrapper that is built once from the attached context, so lookups through the fragment's context
 * reach the same component. Both onAttach overloads share the injected flag, so whichever runs
 * first injects and the other skips.
 */
package inboxui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.inbox.ui.view.InboxFragment;


/**
 * Sets up Hilt injection; the instance must be an InboxFragment, or the onAttach cast throws.
 */
public abstract class InboxFragmentBase extends androidx.fragment.app.Fragment implements app.di.component.ComponentHolder {
    /**
     * Volatile for the double-checked creation in generatedComponent, so another thread sees a
     * fully built instance.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Built once by ensureComponentManager and reused until the fragment is discarded.
     */
    public android.content.ContextWrapper componentManager;
    public boolean disableContextWrapping;
    /**
     * Set before the inject call, so a second onAttach in the same attach skips injection.
     */
    public boolean injected = false;

/**
 * Only the first call with no wrapper builds it; later calls keep the first wrapper.
 */
public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapping = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

@Override
public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

@Override
public final Context getContext() {
        // Returns null while the fragment is not attached, unless the flag read in
        // ensureComponentManager turns this check off.
        if (super.getContext() == null && !this.disableContextWrapping) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

@Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get Hilt's factory, which wraps the fragment's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

@Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((InboxFragmentInjector) generatedComponent()).injectInboxFragment((InboxFragment) this);
        }
    }

@Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper context, so inflated views can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

@Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise this
        // throws with the message.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((InboxFragmentInjector) generatedComponent()).injectInboxFragment((InboxFragment) this);
        }
    }
}
