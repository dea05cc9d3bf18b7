package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gartedor.fitness.ui.authentication.login.LoginFragment;

public abstract class HiltBaseFragment extends Fragment implements Bk.b_2 {
    public volatile yk.f_2 component;
    public final Object componentLock;
    public boolean contextReady;
    public yk.i_2 injectionContext;
    public boolean injected;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the yk.i_2 context only once, from the base context at the time of the first call.
     * Later calls keep it.
     */
    public final void ensureComponentManager() {
        if (this.injectionContext == null) {
            this.injectionContext = new yk.i_2(super.getContext(), this);
            this.contextReady = uk.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new yk.f_2(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextReady is false. Otherwise
        // callers get the yk.i_2 context, never the base one.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.injectionContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members, so only its type checks remain.
            final LoginEntryPoint injector = (LoginEntryPoint) this.generatedComponent();
            final LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a yk.i_2 context built around the original
        // inflater.
        return onGetLayoutInflater.cloneInContext((Context)new yk.i_2(onGetLayoutInflater, this));
    }

    /**
     * Both onAttach overloads inject, but the shared injected flag means only the first one to run
     * does so.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final yk.i_2 injectionContext = this.injectionContext;
        // Passes on the first attach, when no context exists yet. Afterwards yk.f_2.b of the
        // existing context must be this same activity.
        k.w_2.b(injectionContext == null || yk.f_2.b((Context)injectionContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            final LoginEntryPoint injector = (LoginEntryPoint) this.generatedComponent();
            final LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }
}
