/*
 * Gives a workout preview fragment Hilt injection. A lazily built FragmentComponentManager
 * supplies the component. A context wrapper built from the host context is returned by getContext
 * and used for layout inflation. The default ViewModel factory is routed through Hilt. Each
 * onAttach overload builds the wrapper first and then requests the component, and the injected
 * flag limits that request to once. onAttach(Activity) also requires that a repeat attach uses the
 * same activity as the existing wrapper.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.contentsync.Workout2;

import app.di.component.ComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.navigation.BaseWorkoutPreviewFragment;

import dagger.hilt.internal.Preconditions;

import com.gartedor.fitness.ui.athlete.day.SetsAndRepsWorkoutPreviewFragment;

public abstract class HiltFragment<T extends Workout2> extends BaseWorkoutPreviewFragment<T> implements ComponentHolder {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentInstance;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is true, getContext still returns the wrapper after the host context
            // has become null.
            disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentInstance == null) {
            synchronized (componentLock) {
                if (generatedComponentInstance == null) {
                    generatedComponentInstance = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentInstance.generatedComponent();
    }

    public boolean disableContextWrapping;

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the flag read in initComponentManager keeps the
        // wrapper in use.
        if (super.getContext() == null && !disableContextWrapping) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the inherited factory so that Hilt can supply view models for this fragment, and
        // falls back to the inherited factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag keeps the component request to one run, even when both onAttach overloads run
        // or the fragment attaches again.
        if (!injected) {
            injected = true;
            // The injector has no members to inject into the fragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Attaching any subclass other than SetsAndRepsWorkoutPreviewFragment fails here with
            // a ClassCastException.
            SetsAndRepsWorkoutPreviewFragment fragment = (SetsAndRepsWorkoutPreviewFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // because that wrapper and its component belong to the old host.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // The injector has no members to inject into the fragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            SetsAndRepsWorkoutPreviewFragment fragment = (SetsAndRepsWorkoutPreviewFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the Hilt context wrapper makes views inflated by this fragment
        // receive that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
