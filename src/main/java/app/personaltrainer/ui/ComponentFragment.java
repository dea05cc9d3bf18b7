/*
 * Base fragment that gives its subclass a Hilt context wrapper and a single injection. Both
 * onAttach overloads build the wrapper through ensureContextWrapper and then call inject.
 * getContext returns that wrapper instead of the raw context. onGetLayoutInflater clones the
 * inflater onto a similar wrapper, so inflated views see the fragment's component.
 */
package app.personaltrainer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment;

public abstract class ComponentFragment extends FollowAlongPerformFragment {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Builds the wrapper only once; contextReady keeps the flag read from the context for
     * getContext to check after the base context is gone.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and contextReady false, null is returned; otherwise the cached
        // wrapper is returned, even after detach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((PersonalTrainerVideoFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails this check, because the cached wrapper
        // still points at the first activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onPlaybackReady() {
        showPausedDialog();
    }
}
