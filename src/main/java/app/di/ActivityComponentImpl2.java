/*
 * Activity-retained component. It holds the application component, hands out builders for
 * view-model and activity components that are bound to itself, and supplies a retained lifecycle
 * through a scoped provider. Both builders receive self and appComponent, so child components
 * created from the same instance share its retained lifecycle provider.
 */
package app.di;

import app.scoping.ProviderWrapper;
import app.scoping.ScopedProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ActivityComponentImpl2 extends ComponentBase {

    /**
     * Always equal to this; passed to the child builders as the parent component.
     */
    public final ActivityComponentImpl2 self;

    public final ScopedProvider<ActivityRetainedLifecycle> viewModelProvider;

    public final AppComponent appComponent;

    public ActivityComponentImpl2(AppComponent appComp) {
        this.self = this;
        this.appComponent = appComp;
        // getViewModel reads only through this wrapper, so whatever reuse the wrapper applies
        // decides how many RetainedLifecycleImpl instances exist.
        this.viewModelProvider = ProviderWrapper.ofScoped(new RetainedStateProvider<>());
    }

    @Override
    public final ViewModelComponentBuilder newBuilder() {
        return new ViewModelComponentBuilder(appComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getViewModel() {
        // Returns the retained lifecycle, not a view model.
        return viewModelProvider.get();
    }

    @Override
    public final ComponentFactory activityComponentBuilder() {
        return new ComponentFactory(appComponent, self);
    }

    // Creates a new retained state on each call; scoping is applied by ProviderWrapper.
    public static final class RetainedStateProvider<T> implements ScopedProvider<T> {

        @Override
        public final T get() {
            // Unchecked cast that holds only when T is ActivityRetainedLifecycle or another
            // supertype of RetainedLifecycleImpl.
            return (T) new RetainedLifecycleImpl();
        }

    }
}
