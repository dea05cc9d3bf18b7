package app.di;

import app.retained.RetainedState;
import app.scoping.InstanceProvider;
import app.scoping.ProviderWrapper;
import app.viewmodel.RetainedStateImpl;

public final class ActivityComponentImpl2 extends ComponentBase {

    public final ActivityComponentImpl2 self;

    public final InstanceProvider<RetainedState> viewModelProvider;

    public final AppComponent appComponent;

    public ActivityComponentImpl2(AppComponent appComp) {
        this.self = this;
        this.appComponent = appComp;
        // Built once per component; ProviderWrapper adds the scoping, because
        // RetainedStateProvider on its own returns a new instance on every call.
        this.viewModelProvider = ProviderWrapper.ofScoped(new RetainedStateProvider<>());
    }

    @Override
    public final ViewModelComponentBuilder newBuilder() {
        return new ViewModelComponentBuilder(appComponent, self);
    }

    @Override
    public final RetainedState getViewModel() {
        return viewModelProvider.get();
    }

    // Creates a new retained state on each call; scoping is applied by ProviderWrapper.
    public static final class RetainedStateProvider<T> implements InstanceProvider<T> {

        @Override
        public final T get() {
            // Unchecked cast that holds only when T is RetainedState or another supertype of
            // RetainedStateImpl.
            return (T) new RetainedStateImpl();
        }

    }
}
