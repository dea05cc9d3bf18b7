/*
 * Base for the train fragment that connects it to Hilt. A FragmentComponentManager is built lazily
 * to supply the component. The fragment's context and its layout inflater are both wrapped so that
 * lookups go through that component. Either onAttach overload injects the concrete TrainFragment
 * at most once per instance. Each attach path calls ensureComponentContext before
 * generatedComponent, so the wrapper exists before injection runs, and the injected flag stops a
 * second attach from injecting again.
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

import com.gartedor.train.TrainFragment;

public abstract class HiltTrainFragment extends FullscreenFragment implements ComponentHolder {
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean injectedContextFlag;
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile read lets the common path skip the lock, and the second
     * null check inside componentLock stops two threads from each building a manager.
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
     * Returns null while there is no base context, unless the flag read from FragmentGetContextFix
     * is set. In that case the cached wrapper is still returned after detach.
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
     * Builds the wrapper, then casts the component to TrainFragmentInjector and injects. The cast
     * of this to TrainFragment fails unless the concrete subclass is a TrainFragment.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            TrainFragmentInjector injector = (TrainFragmentInjector) generatedComponent();
            injector.inject((TrainFragment) this);
        }
    }

    /**
     * Views inflated for this fragment get a context wrapped around the inflater's own, so they
     * resolve through the component rather than the plain activity.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the wrapper once only; later calls keep the first one even if the base context
     * changes, which is why the Activity overload checks the activity first.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            injectedContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Once a wrapper exists, the activity it wraps must be the one now attaching; a different
     * activity makes checkState throw with the retained-fragment message.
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
            TrainFragmentInjector injector = (TrainFragmentInjector) generatedComponent();
            injector.inject((TrainFragment) this);
        }
    }
}
