/*
 * Abstract fullscreen fragment base that joins a fragment to Hilt: it lazily builds a
 * FragmentComponentManager, wraps the host context once through createContextWrapper, and serves
 * that wrapper from getContext and layout inflation. Both onAttach overloads call ensureComponent
 * before the one-time injection step, which casts this to BetaProgrammeFragment.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeFragment;

import app.di.component.ComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.fullscreen.FullscreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PlanGoal extends FullscreenFragment implements ComponentHolder {
    /**
     * Built once by ensureComponent from the fragment's own context and returned by getContext
     * from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; false until then.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the injection step runs once per instance even if both
     * are called.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked without the lock and again inside it, so concurrent first calls create one
        // FragmentComponentManager; volatile makes the finished manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null unless the fix is disabled; on a fresh instance the flag
        // is still false, so this returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponent();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        if (injected) {
            return;
        }
        injected = true;
        // The fragment has nothing to inject; the component is only resolved and checked.
        BetaProgrammeFragment_GeneratedInjector injector = (BetaProgrammeFragment_GeneratedInjector) generatedComponent();
        // These casts throw ClassCastException unless the component is a
        // BetaProgrammeFragment_GeneratedInjector and this fragment is a BetaProgrammeFragment.
        BetaProgrammeFragment betaProgrammeFragment = (BetaProgrammeFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the parent's inflater into a wrapper built from that inflater and this fragment,
        // so views inflated here get that wrapper as their context.
        cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        return cloneInContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A second attach passes only when the existing wrapper resolves to this same activity;
        // otherwise checkArgument fails with the retained-fragment message.
        Preconditions.checkArgument(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        if (injected) {
            return;
        }
        injected = true;
        // The fragment has nothing to inject; the component is only resolved and checked.
        BetaProgrammeFragment_GeneratedInjector injector = (BetaProgrammeFragment_GeneratedInjector) generatedComponent();
        BetaProgrammeFragment betaProgrammeFragment = (BetaProgrammeFragment) this;
        injector.getClass();
    }

    public final void ensureComponent() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
