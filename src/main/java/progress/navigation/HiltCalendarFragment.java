/*
 * Base compose fragment that connects to a Hilt fragment component. On attach, it wraps the host
 * context once, creates the component manager lazily and injects the calendar fragment subclass
 * once. getContext and the layout inflater hand out wrapped contexts, and ViewModels come from
 * Hilt's fragment factory over the default. Both onAttach overloads run the same wrap-then-inject
 * steps and share componentContext and injected.
 */
package progress.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.gartedor66.progress.ui.GS66CalendarFragment;

import explore.ui.BaseComposeFragment;

import dagger.hilt.internal.Preconditions;

public abstract class HiltCalendarFragment extends BaseComposeFragment implements app.di.component.ComponentHolder {
    
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    
    /**
     * Built once from the first host context and kept afterwards. onAttach(Activity) checks the
     * activity found from it against the new activity.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Holds the get-context fix flag, read when the wrapper is built. getContext uses it to decide
     * whether a missing host context yields null.
     */
    public boolean contextChecked;

    /**
     * Shared by both onAttach overloads, so injection happens once even when both run.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        // An existing wrapper is reused, so later attaches neither rebuild it nor reread the flag.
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
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Only the manager is cached here; each call asks it for the component.
        return componentManager.generatedComponent();
    }

    public final Context getContext() {
        // With no host context and the flag false, this returns null instead of building a
        // wrapper. Otherwise the wrapper is created on demand.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initComponentContext();

        return componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            // The flag is set before injecting, so the other overload never injects a second time,
            // even if this injection throws.
            injected = true;
            ((CalendarInjector) generatedComponent()).injectGS66CalendarFragment((GS66CalendarFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterSuper = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated here see a new android.content.ContextWrapper built from this inflater and fragment.
        return layoutInflaterSuper.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterSuper, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;

        // This passes on the first attach, when there is no wrapper, or when dagger.hilt.android.internal.managers.FragmentComponentManager.b of the
        // wrapper is this activity.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, 
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // On a repeat attach with the same activity, the wrapper already exists, so this does
        // nothing and the flag skips injection.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((CalendarInjector) generatedComponent()).injectGS66CalendarFragment((GS66CalendarFragment) this);
        }
    }
}
