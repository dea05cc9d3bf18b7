/*
 * Builder for the view-model component. The app and activity-retained components come in at
 * construction, the saved-state handle is set fluently, and build combines the three.
 */
package app.di;

public final class ViewModelComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    public final ActivityComponentImpl2 activityComponent;

    public final AppComponent appComponent;

    public ViewModelComponentBuilder(
            AppComponent app, ActivityComponentImpl2 activity) {
        this.appComponent = app;
        this.activityComponent = activity;
    }

    /**
     * Null until savedStateHandle is called; build passes it through as it is.
     */
    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        // The lifecycle is not stored, so the built component gets no view-model lifecycle from
        // this builder.
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(appComponent, activityComponent, savedStateHandle);
    }

}
