/*
 * Base fragment that wires a SupportFragment subclass to its dependency component. On attach it
 * wraps the base context through FragmentComponentManager, lazily creates the component manager
 * and injects the fragment once via SupportFragmentInjector; getContext and onGetLayoutInflater
 * then expose the wrapped context, so anything looked up through it reaches this fragment's
 * component.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentHolder;
import app.ui.collapse.UserViewModelFragment;

import com.gartedor.fitness.ui.settings.SupportFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltSupportFragmentBase extends UserViewModelFragment implements ComponentHolder {
    public ContextWrapper hiltContext;
    /**
     * Result of the get-context-fix flag; when true, getContext still returns hiltContext after
     * super.getContext() turns null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltSupportFragmentBase(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltSupportFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initComponentContext() {
        // Only the first call, from onAttach or getContext, creates the wrapper and reads the
        // flag; later calls leave both alone.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // app.di.component.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field and componentLock yields exactly one
        // FragmentComponentManager per fragment under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when there is no base context and the flag is false, instead of building a
        // wrapper around null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.hiltContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is wrapped by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // One injection per instance: the component is cast to SupportFragmentInjector and fills
        // this fragment, which must be a SupportFragment.
        if (!this.injected) {
            this.injected = true;
            ((SupportFragmentInjector) generatedComponent()).injectSupportFragment((SupportFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapped context so views inflated here can reach the
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.hiltContext;
        // A second attach to a different activity fails, because hiltContext still wraps the
        // activity of the first attach.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SupportFragmentInjector) generatedComponent()).injectSupportFragment((SupportFragment) this);
        }
    }
}
