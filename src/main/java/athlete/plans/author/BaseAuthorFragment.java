/*
 * Serves as the Hilt base for the author screen: it builds a component for the fragment and swaps
 * in a context wrapper. initComponentManager creates that wrapper once from the base context, and
 * it is returned from getContext and used to clone the layout inflater. Both onAttach overloads
 * share the injected flag, so injection happens only once. The component is built lazily under a
 * lock the first time generatedComponent is called.
 */
package athlete.plans.author;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.BaseScreenFragment;

import com.gartedor.fitness.ui.athlete.plans.AuthorFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseAuthorFragment
extends BaseScreenFragment
implements ComponentHolder {
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a component built on
     * another thread.
     */
    public volatile FragmentComponentManager componentCache;
    /**
     * Stays null until the first attach or getContext call that reaches initComponentManager, and
     * is never replaced after that.
     */
    public ContextWrapper componentManager;
    public final Object componentLock;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext still returns the
     * wrapper after the base context is gone.
     */
    public boolean contextInitialized;
    /**
     * Shared by both onAttach overloads, so a second attach does not run injection again.
     */
    public boolean injected;

    public BaseAuthorFragment() {
        Object lock = new Object();
        this.componentLock = lock;
        this.injected = false;
    }

    public BaseAuthorFragment(int contentLayoutId) {
        super(contentLayoutId);
        Object lock = new Object();
        this.componentLock = lock;
        this.injected = false;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while no component exists yet, and the second
        // check stops two threads from each building one.
        if (this.componentCache == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, null is returned unless the flag set at wrapper creation
        // allows the stored wrapper to be returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested by this fragment go through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            AuthorInjector authorInjector = (AuthorInjector) this.generatedComponent();
            AuthorFragment authorFragment = (AuthorFragment) this;
            // Fails with a NullPointerException if the generated component cast above was null.
            authorInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over the wrapper so views inflated by this fragment see the wrapped
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Throws if this fragment is attached again to a different activity than its wrapper was
        // built for.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            AuthorInjector authorInjector = (AuthorInjector) this.generatedComponent();
            AuthorFragment authorFragment = (AuthorFragment) this;
            authorInjector.getClass();
        }
    }
}
