/*
 * Base compose fragment that attaches the progress fragment subclass to a Hilt fragment component.
 * Attaching builds one context wrapper and injects through ProgressInjector a single time. A
 * lazily created, lock-guarded manager supplies the component. getContext and cloned inflaters
 * expose wrapped contexts, and ViewModels use Hilt's fragment factory around the superclass
 * factory.
 */
package progress.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

import explore.ui.BaseComposeFragment;

import dagger.hilt.internal.Preconditions;

public abstract class HiltProgressFragment extends BaseComposeFragment implements app.di.component.ComponentHolder {
    
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    
    /**
     * Set on first initComponentContext and never cleared here. It is returned from getContext and
     * checked against the activity on each onAttach(Activity).
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Stores the result of isFragmentGetContextFixDisabled, captured together with the wrapper. A
     * false value makes getContext return null while no host context exists.
     */
    public boolean contextChecked;

    /**
     * Guards injection across both onAttach overloads and repeated attaches.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        // A wrapper built once is kept, so neither the wrapper nor the flag is recomputed later.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // Rechecking under the lock means concurrent first calls still produce a single
                // manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // The manager is cached, but its component is requested again on every call.
        return componentManager.generatedComponent();
    }

    public final Context getContext() {
        // Before attach, with no host context and a false flag, null is returned and no wrapper is
        // made.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initComponentContext();

        return componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built on top of the superclass's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            // Marking injected first keeps a throwing injection from being repeated by the other
            // overload.
            injected = true;
            ((ProgressInjector) generatedComponent()).injectGS66ProgressFragment((GS66ProgressFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterSuper = super.onGetLayoutInflater(savedInstanceState);

        // The cloned inflater gives inflated views a new android.content.ContextWrapper built from this inflater and
        // fragment.
        return layoutInflaterSuper.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterSuper, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;

        // This holds on the first attach, with no wrapper yet, or when dagger.hilt.android.internal.managers.FragmentComponentManager.b of the wrapper is
        // this activity.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, 
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // When attaching again to the same activity, the wrapper is already set, so this call
        // changes nothing.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ProgressInjector) generatedComponent()).injectGS66ProgressFragment((GS66ProgressFragment) this);
        }
    }
}
