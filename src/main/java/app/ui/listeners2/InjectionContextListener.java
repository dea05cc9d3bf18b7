/*
 * Context-available listener that runs the owning activity's injection once. It fetches the
 * generated component as ListenerActivityInjector and treats the owner as a CreateAccountActivity.
 */
package app.ui.listeners2;

import android.content.Context;

import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity;

public final class InjectionContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity owner;

    public InjectionContextListener(InjectableActivity owner) {
        this.owner = owner;
    }

    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before the component is fetched, so a later callback skips injection
            // even if this one throws.
            owner.injected = true;
            ListenerActivityInjector injector = (ListenerActivityInjector) owner.generatedComponent();
            // An owner that is not a CreateAccountActivity fails here with ClassCastException.
            CreateAccountActivity activity = (CreateAccountActivity) owner;
            // throws if no component is available
            injector.getClass();
        }
    }
}
