/*
 * Sets up dependency injection for the edit exercise fragment. On attach it wraps the fragment's
 * context for the injection component manager, creates that manager lazily, and injects the
 * fragment once. getContext and the layout inflater hand out the wrapped context, and the view
 * model factory goes through the injection library's default factories. Both onAttach overloads
 * share the injected and componentContext fields, so whichever runs first does the work.
 */
package app.exercisepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import app.di.component.ComponentHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import app.ui.collapse.UserViewModelFragment;

import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment;

public abstract class EditExerciseFragmentBase extends UserViewModelFragment implements ComponentHolder {
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;
    public ContextWrapper componentContext = null;
    /**
     * Copied from the library's context-fix flag when the wrapper is made. getContext uses it to
     * decide whether to keep returning the wrapper once the fragment's own context is null.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();

    public EditExerciseFragmentBase() {
        injected = false;
    }

    public EditExerciseFragmentBase(int i) {
        super(i);
        injected = false;
    }

    public final void initializeComponentContext() {
        // The wrapper is made only once, and later calls keep the first one.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is missing, and the second null check stops
            // two threads from each creating one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting. The inject call casts this to EditExerciseFragment, so
        // only that subclass may extend this base.
        this.injected = true;
        ((EditExerciseFragmentComponent) generatedComponent()).inject((EditExerciseFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context gives views inflated for this fragment the
        // same wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Reattaching to a different activity throws IllegalStateException, because the wrapper
        // made on the first attach is kept and would still refer to the old activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((EditExerciseFragmentComponent) generatedComponent()).inject((EditExerciseFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless the flag saved with the wrapper is set. In that case
        // the existing wrapper is still returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
