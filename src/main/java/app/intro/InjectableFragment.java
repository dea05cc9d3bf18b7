/*
 * Base fragment that provides a lazily built Hilt component and a context wrapped around the
 * host's context. Both onAttach overloads call ensureContext and inject once, guarded by the
 * injected flag. getContext returns the wrapper rather than the host context, and
 * onGetLayoutInflater clones the inflater so that it inflates through a wrapper of its own.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.fitness.ui.intro.IntroFragment;
import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

    public boolean injected = false;

    public final Object componentLock = new Object();

    /**
     * Declared volatile so that double-checked locking in generatedComponent publishes a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    /**
     * Copied from the FragmentGetContextFix flag when the wrapper is made. When true, getContext
     * keeps returning the wrapper even after the host context becomes null.
     */
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // This returns null only when the host context is gone and contextReady is false.
        // contextReady is set only alongside componentContext, so a true value means a wrapper
        // already exists.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    // Wraps the host context once, the first time it is needed.
    public final void ensureContext() {
        // The wrapper is built once and reused by later attaches, so a reattach must come from the
        // same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Setting the flag first means injection happens only once, even when both overloads run
        // during one attach.
        if (!injected) {
            injected = true;
            ((IntroFragmentInjector) generatedComponent()).injectIntroFragment((IntroFragment) this);
        }
    }

    public InjectableFragment() {
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach from a different activity is rejected because the cached wrapper still
        // refers to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((IntroFragmentInjector) generatedComponent()).injectIntroFragment((IntroFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
