package app.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.r_2;
import androidx.lifecycle.ViewModelProvider;

import com.gartedor.fitness.ui.intro.IntroFragment;
import k.w_2;
import yk.f_2;
import yk.i_2;

public abstract class InjectableFragment extends r_2 implements Bk.b_2 {

    public boolean injected = false;

    public final Object componentLock = new Object();

    /**
     * Volatile so that double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile f_2 componentManager;

    public i_2 componentContext;

    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextReady is false. Once
        // contextReady is set, the wrapper is returned even after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        // Callers get the wrapper, never the raw host context.
        ensureContext();
        return componentContext;
    }

    // Wraps the host context once, the first time it is needed.
    public final void ensureContext() {
        // Built only once. Later attaches reuse the first wrapper, so onAttach(Activity) checks
        // that the activity still matches.
        if (componentContext == null) {
            componentContext = new i_2(super.getContext(), this);
            contextReady = uk.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads can run for a single attach. The flag keeps injection to the
        // first one.
        if (!injected) {
            injected = true;
            ((IntroFragmentInjector) generatedComponent()).injectFragment((IntroFragment) this);
        }
    }

    public InjectableFragment() {
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Every call builds a new wrapper around the parent inflater.
        return layoutInflater.cloneInContext(new i_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to an activity other than the one its wrapper
        // holds, as happens with a retained fragment.
        w_2.b(componentContext == null || f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((IntroFragmentInjector) generatedComponent()).injectFragment((IntroFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
