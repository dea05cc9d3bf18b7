package app.login;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gartedor.fitness.ui.authentication.login.LoginFragment;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    public boolean contextReady;
    public ContextWrapper injectionContext;
    public boolean injected;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the ContextWrapper context only once, from the base context at the time of the first call.
     * Later calls keep it.
     */
    public final void ensureComponentManager() {
        if (this.injectionContext == null) {
            this.injectionContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextReady is false. Otherwise
        // callers get the ContextWrapper context, never the base one.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.injectionContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members, so only its type checks remain.
            final LoginEntryPoint injector = (LoginEntryPoint) this.generatedComponent();
            final LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a ContextWrapper context built around the original
        // inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Both onAttach overloads inject, but the shared injected flag means only the first one to run
     * does so.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper injectionContext = this.injectionContext;
        // Passes on the first attach, when no context exists yet. Afterwards FragmentComponentManager.b of the
        // existing context must be this same activity.
        Preconditions.checkState(injectionContext == null || FragmentComponentManager.findActivity((Context)injectionContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            final LoginEntryPoint injector = (LoginEntryPoint) this.generatedComponent();
            final LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }
}
