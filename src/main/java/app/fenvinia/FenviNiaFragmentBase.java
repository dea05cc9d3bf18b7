package app.fenvinia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.base.StateChecks;
import app.di.check.ActivityInjectionCheck;
import app.di.component.ComponentHolder;
import app.di.internal.ComponentManager;
import app.di.internal.FragmentComponentContext;
import app.di.viewmodel.ViewModelFactoryHelper;
import app.ui.collapse.UserViewModelFragment;

import com.gartedor.fitness.ui.custom.exercise_picker.FenviNiaFragment;

public abstract class FenviNiaFragmentBase extends UserViewModelFragment implements ComponentHolder {
    public volatile ComponentManager componentManager;
    public boolean injected;
    public FragmentComponentContext componentContext = null;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();

    public FenviNiaFragmentBase() {
        injected = false;
    }

    public FenviNiaFragmentBase(int i) {
        super(i);
        injected = false;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentComponentContext(super.getContext(), this);
            this.contextAvailable = ActivityInjectionCheck.isEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has nothing to inject into this fragment; only the types are checked.
        FenviNiaFragmentComponent component = (FenviNiaFragmentComponent) generatedComponent();
        FenviNiaFragment fragment = (FenviNiaFragment) this;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentComponentContext(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentComponentContext fragmentContextWrapper = this.componentContext;
        StateChecks.checkState(fragmentContextWrapper == null || ComponentManager.unwrapContext(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has nothing to inject into this fragment; only the types are checked.
        FenviNiaFragmentComponent component = (FenviNiaFragmentComponent) generatedComponent();
        FenviNiaFragment fragment = (FenviNiaFragment) this;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
