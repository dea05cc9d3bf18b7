/*
 * Injection base for a fragment. It replaces the fragment's context with a component-aware
 * ContextWrapper, injects dependencies once on attach, and routes layout inflation through a
 * wrapper built the same way. Both onAttach overloads call ensureContext before inject, so the
 * wrapper exists before the generated component is requested. The cast in inject requires the
 * concrete instance to be a FollowAlongIntroFragment.
 */
package app.followalongintro;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;

public abstract class InjectableFragment extends FollowAlongPerformFragment {
    public ContextWrapper injectedContext;
    public boolean contextHasInjector;
    public boolean injectionDone = false;

    /**
     * The wrapper is created only once, so later calls keep the wrapper tied to the first attached
     * context.
     */
    public final void ensureContext() {
        if (this.injectedContext == null) {
            Context context = super.getContext();
            this.injectedContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextHasInjector = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context, unless the flag recorded in
        // ensureContext says to keep returning the wrapper.
        if (super.getContext() == null && !this.contextHasInjector) {
            return null;
        }
        this.ensureContext();
        return injectedContext;
    }

    @Override
    public final void inject() {
        // The flag prevents double injection, since both onAttach overloads call inject.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((FollowAlongIntroFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.injectedContext;
        // Rejects reattaching to a different activity, because the cached wrapper would still
        // point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContext();
        this.inject();
    }
}
