package app.featured;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.collapse.BaseScreenFragment;

import com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment;

import k.w_2;

/**
 * Base for FeaturedFragment that builds its component and context wrapper and injects it on
 * attach.
 */
public abstract class FeaturedFragmentBase extends BaseScreenFragment implements Bk.b_2 {
    public yk.i_2 componentManager;
    public FeaturedFragmentBase(int layoutId) {
        super(layoutId);
    }

    public volatile yk.f_2 generatedComponentImpl;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        // The volatile field and double-checked lock create only one component, even when several
        // threads call this first.
        if (generatedComponentImpl == null) {
            synchronized (componentLock) {
                if (generatedComponentImpl == null) {
                    generatedComponentImpl = new yk.f_2(this);
                }
            }
        }
        return generatedComponentImpl.generatedComponent();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The injected flag lets injection run at most once, whichever onAttach overload runs
        // first.
        if (!injected) {
            injected = true;
            ((FeaturedInjector) generatedComponent()).injectFeatured((FeaturedFragment) this);
        }
    }
    public final void ensureContext() {
        if (componentManager == null) {
            componentManager = new yk.i_2(super.getContext(), this);
            contextInjected = uk.a_2.a(super.getContext());
        }
    }
    public boolean contextInjected;
    @Override
    public final Context getContext() {
        // Before attach this returns null and builds no wrapper, unless a context was already
        // injected.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentManager;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned onto a new wrapper built from it and this fragment.
        return inflater.cloneInContext(new yk.i_2(inflater, this));
    }

    public FeaturedFragmentBase() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        yk.i_2 componentManager = this.componentManager;
        // Fails when a fragment is attached again to a different activity than the one its wrapper
        // was built from.
        w_2.b(
                componentManager == null || yk.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FeaturedInjector) generatedComponent()).injectFeatured((FeaturedFragment) this);
        }
    }
}
