/*
 * On the first context-available event, marks a HiltBaseActivity as injected and checks that its
 * component and the activity have the expected types.
 */
package app.login;

import android.content.Context;

import com.gartedor.fitness.ui.authentication.login.LoginActivity;

public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityInjector(final HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final HiltBaseActivity activity = this.activity;
        if (!activity.injected) {
            // Setting the flag first makes later callbacks return at once; a component or activity
            // of the wrong type throws ClassCastException here.
            activity.injected = true;
            // The injector declares no members, so only its type checks remain.
            final LoginActivityInjector injector = (LoginActivityInjector) activity.generatedComponent();
            final LoginActivity loginActivity = (LoginActivity) activity;
            injector.getClass();
        }
    }
}
