/*
 * Hooks CelebratingPageFragment into a Hilt fragment component. The first attach wraps the host
 * context, builds one FragmentComponentManager on demand, and casts its component to
 * CelebratingPageInjector to inject the fragment once. That wrapper is then returned by getContext
 * and used for the inflater. View models come from a factory wrapped around the superclass one.
 */
package app.celebration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.gartedor66.celebration.CelebratingPageFragment;
import explore.ui.BaseComposeFragment;

public abstract class CelebratingPageBaseFragment extends BaseComposeFragment implements app.di.component.ComponentHolder {

    /**
     * Volatile so that a thread which skips the lock in generatedComponent still sees a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so injection runs once even when both onAttach overloads run.
     */
    public boolean injected = false;
    public android.content.ContextWrapper componentContext;
    /**
     * When true, getContext keeps handing out the wrapper after the host context is gone.
     */
    public boolean contextInjected;

    public final void ensureComponent() {
        // Only the first call builds the wrapper and reads the flag; later calls leave both as
        // they are.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null, so this returns null unless the flag
        // was true, in which case the old wrapper comes back.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureComponent();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponent();
        if (!this.injected) {
            this.injected = true;
            ((CelebratingPageInjector) this.generatedComponent()).injectCelebratingPageFragment(((CelebratingPageFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a first attach the wrapper is still null and the check passes; later, a different
        // activity makes checkState throw IllegalStateException.
        android.content.ContextWrapper wrapper = this.componentContext;
        // A retained fragment must not be re-attached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponent();
        if (!this.injected) {
            this.injected = true;
            ((CelebratingPageInjector) this.generatedComponent()).injectCelebratingPageFragment(((CelebratingPageFragment) this));
        }
    }
}
