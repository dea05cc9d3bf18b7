/*
 * Provides Hilt wiring for a screen fragment. It builds a component manager lazily and creates a
 * context wrapper once the base context exists, which getContext then returns. Inflaters are
 * cloned into a second wrapper. The wrapper is made on attach from super.getContext(), so in the
 * normal case getContext() gives null until attach.
 */
package socialsharing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of SocialSharingFragment: it builds the fragment component on first need, hands out the
 * wrapped context and gives the fragment the Hilt view-model factory. The fragment has no injected
 * fields, so attaching only sets up the context.
 */
public abstract class SocialSharingBaseFragment extends BaseScreenFragment implements ComponentHolder {
    /**
     * Made once from the base context and kept for the fragment's life; getContext hands out this
     * object, not the host's context.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is built; while it is true, getContext skips its
     * null return before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, together with the lock and the second null check, so concurrent first calls share
     * one FragmentComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The null check makes this idempotent, so both onAttach overloads and getContext can call it
     * in any order.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so this returns null instead of building a
        // wrapper around nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists for a different activity, checkState throws, so a fragment
        // kept across activities fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        // Runs after super.onAttach, because that call is what makes super.getContext() non-null
        // for the wrapper.
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets a wrapper built around the inflater, so views inflated through it see
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
