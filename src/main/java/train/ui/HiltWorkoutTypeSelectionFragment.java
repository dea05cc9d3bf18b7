/*
 * Hilt wiring for the workout type selection fragment. The component comes from a
 * FragmentComponentManager that is created on first use. getContext and onGetLayoutInflater both
 * hand out wrapped contexts tied to this fragment. Attaching, through either overload, first
 * ensures the context wrapper exists and then, if injection has not yet happened, casts the
 * component to WorkoutTypeSelectionInjector and injects the concrete
 * TrainWorkoutTypeSelectionFragment. The shared injected flag makes that injection run at most
 * once.
 */
package train.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.component.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.fullscreen.FullscreenFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.gartedor.train.TrainWorkoutTypeSelectionFragment;

public abstract class HiltWorkoutTypeSelectionFragment extends FullscreenFragment implements ComponentHolder {
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean injectedContextFlag;
    public boolean injected = false;

    /**
     * The first unlocked null check keeps later calls cheap, and the repeated check under
     * componentLock makes sure only one manager is ever stored, even with concurrent callers.
     */
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * With no base context this yields null, except when injectedContextFlag was set true. Then
     * the wrapper made earlier keeps being returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injectedContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Ordering matters: ensureComponentContext runs before generatedComponent so the wrapper is in
     * place for injection. The cast to TrainWorkoutTypeSelectionFragment throws for any other
     * subclass.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            WorkoutTypeSelectionInjector injector = (WorkoutTypeSelectionInjector) generatedComponent();
            injector.inject((TrainWorkoutTypeSelectionFragment) this);
        }
    }

    /**
     * The inflater is cloned around a wrapper of its own context, so layouts inflated here see
     * this fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Runs its body only while componentContext is null. The FragmentGetContextFix flag is read at
     * the same moment and is not updated afterwards.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            injectedContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Guards against reuse across activities: when a wrapper is already cached, the activity it
     * wraps has to equal the new one, or checkState throws.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            injected = true;
            WorkoutTypeSelectionInjector injector = (WorkoutTypeSelectionInjector) generatedComponent();
            injector.inject((TrainWorkoutTypeSelectionFragment) this);
        }
    }
}
