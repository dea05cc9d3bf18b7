package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Fragment base that creates its component lazily and hands out a context wrapper bound to this
 * fragment.
 */
public abstract class InjectedFragment extends BaseScreenFragment implements ComponentHolder {
    public volatile FragmentComponentManager component;
    public ContextWrapper componentContext;
    public boolean componentContextReady;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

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
        // Before attach, with no base context and not yet ready, null is returned; otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the wrapper as their context, not the bare base
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag makes this block run once even though both onAttach overloads reach it.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Only the component and fragment types are checked; nothing is injected.
            OnBoardingFragmentInjector injector = (OnBoardingFragmentInjector) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Re-attaching to a different activity fails this check; a first attach passes because no
        // wrapper exists yet.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Only the component and fragment types are checked; nothing is injected.
            OnBoardingFragmentInjector injector = (OnBoardingFragmentInjector) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
        }
    }
}
