/*
 * Base of the follow-along perform fragment that wires it into Hilt. On attach it wraps the host
 * context in a component-backed ContextWrapper and injects PerformFollowAlongWorkoutFragment once
 * through the generated component. getContext and the layout inflater hand out wrapped contexts,
 * so lookups from the fragment and its views reach its component. It also shows the paused dialog
 * when playback becomes ready.
 */
package app.followalong.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment;
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPerformFollowAlongFragment extends FollowAlongPerformFragment {
    public ContextWrapper componentManager;
    public boolean contextInitialized;
    public boolean injected;

    public HiltPerformFollowAlongFragment() {
        this.injected = false;
    }

    /**
     * Builds the wrapper only once; contextInitialized records whether the getContext fix flag is
     * disabled for that host context.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context, so null is returned unless the fix was recorded
        // as disabled.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public void onPlaybackReady() {
        this.showPausedDialog();
    }

    @Override
    public final void inject() {
        // The injected flag keeps repeated attaches from injecting twice; the cast to
        // PerformFollowAlongWorkoutFragment fails for any other subclass.
        if (!this.injected) {
            this.injected = true;
            PerformFollowAlongInjector performFollowAlongInjector = (PerformFollowAlongInjector) this.generatedComponent();
            PerformFollowAlongWorkoutFragment performFollowAlongWorkoutFragment = (PerformFollowAlongWorkoutFragment) this;
            performFollowAlongInjector.inject(performFollowAlongWorkoutFragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first, so super.getContext() is set before the wrapper is built from
        // it.
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context backed by its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity, because the wrapper keeps the first context.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }
}
