package app.login;

import android.content.Context;

import com.gartedor.fitness.ui.authentication.login.LoginActivity;

/**
 * Runs once a context is available; the injected flag makes any later callback a no-op.
 */
public final class ActivityInjector implements g.b_2 {
    public final HiltBaseActivity activity;

    public ActivityInjector(final HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final Context context) {
        final HiltBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            // The injector declares no members, so only its type checks remain.
            final LoginActivityEntryPoint injector = (LoginActivityEntryPoint) activity.generatedComponent();
            // Throws ClassCastException unless the activity is a LoginActivity.
            final LoginActivity loginActivity = (LoginActivity) activity;
            injector.getClass();
        }
    }
}
