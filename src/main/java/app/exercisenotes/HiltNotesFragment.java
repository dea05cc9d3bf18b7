/*
 * Adds Hilt dependency injection to a notes fragment base. The host context is wrapped once in a
 * component-aware ContextWrapper, the fragment component is built lazily, and the first attach
 * callback injects the fragment through NotesComponent. The inflater and the default ViewModel
 * factory go through Hilt, so views and view models made for this fragment see the same component.
 */
package app.exercisenotes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gartedor.fitness.ui.notes.CompletedWorkoutNotesFragment;

import app.di.component.ComponentHolder;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltNotesFragment extends BaseWorkoutNotesFragment implements ComponentHolder {
    /**
     * Created lazily by ensureComponentManager and returned from getContext in place of the host
     * context.
     */
    public ContextWrapper componentManager;
    /**
     * Holds whether FragmentGetContextFix is disabled; getContext reads it to decide whether to
     * return null before attach.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so injection runs once even though both onAttach overloads try
     * it.
     */
    public boolean injectionDone = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // app.di.component.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the lock keep racing threads from
        // building two component managers.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null; unless the fix is disabled, null is returned, as
        // a plain fragment would return.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The cast needs the concrete class to be CompletedWorkoutNotesFragment; any other
        // subclass throws ClassCastException here.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((NotesComponent) generatedComponent()).inject((CompletedWorkoutNotesFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a component-aware wrapper lets inflated views reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * androidx Fragment.onAttach(Context) calls this overload when the host is an activity, so
     * injection usually happens here first.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException if an earlier attach wrapped a different activity, because
        // the cached wrapper would still point at the old one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((NotesComponent) generatedComponent()).inject((CompletedWorkoutNotesFragment) this);
        }
    }
}
