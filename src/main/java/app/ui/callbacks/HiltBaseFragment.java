/*
 * Base fragment that links a fragment to a Hilt component. It wraps the host context in a
 * component-aware ContextWrapper, creates the FragmentComponentManager lazily, and runs a one-time
 * injection step on first attach. getContext and both onAttach overloads go through
 * createComponentManager, so the wrapper exists before it is handed out, and onGetLayoutInflater
 * wraps its inflater in a wrapper of its own. Hilt's default factories decorate the view model
 * factory, and resetPlayer forwards to onSkipClicked.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.custom.BaseExplanationFragment;

import com.gartedor.fitness.ui.custom.edit.EditCustomDayFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseExplanationFragment implements ComponentHolder {
    /**
     * The field is volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * When set, getContext can return the cached wrapper even after the base context has become
     * null.
     */
    public boolean getContextFixDisabled;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void resetPlayer() {
        onSkipClicked();
    }

    public final void createComponentManager() {
        // The wrapper and flag are built once per instance, and later calls keep the first values.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fix is enabled, a detached fragment reports no context instead of a wrapper
        // made from an earlier context.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        createComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        // Inject only on the first attach.
        if (!this.injected) {
            this.injected = true;
            CallbacksInjector component = (CallbacksInjector) generatedComponent();
            EditCustomDayFragment fragment = (EditCustomDayFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-aware wrapper so that views it inflates can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching to a different activity fails this check, because the cached wrapper was built
        // from the first context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        // The flag stops the injection step from running twice when both onAttach overloads fire
        // or the fragment is attached again.
        if (!this.injected) {
            this.injected = true;
            CallbacksInjector component = (CallbacksInjector) generatedComponent();
            EditCustomDayFragment fragment = (EditCustomDayFragment) this;
            component.getClass();
        }
    }
}
