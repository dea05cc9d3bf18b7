/*
 * Builder for the activity-retained component. It ignores the saved-state holder it is given and
 * builds each ActivityComponentImpl2 from the stored application component alone.
 */
package app.di;

public final class ApplicationContextHolder
        implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    public final AppComponent appComponent;

    public ApplicationContextHolder(AppComponent app) {
        this.appComponent = app;
    }

    @Override
    public ApplicationContextHolder savedStateHandleHolder(
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        // The holder is dropped; returning this keeps the fluent builder chain working.
        return this;
    }

    @Override
    public ActivityComponentImpl2 build() {
        return new ActivityComponentImpl2(appComponent);
    }

}
