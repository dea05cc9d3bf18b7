/*
 * Builder for the activity component. The parent and app components come in at construction, the
 * activity is set through the fluent activity call, and build combines all three.
 */
package app.di;

public final class ComponentFactory implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final ActivityComponentImpl2 activityComponent;

    public final AppComponent appComponent;

    public ComponentFactory(
            AppComponent app, ActivityComponentImpl2 _activityComponent) {
        this.activityComponent = _activityComponent;
        this.appComponent = app;
    }

    /**
     * Null until activity is called; build passes whatever is stored, so activity must be called
     * first.
     */
    public android.app.Activity activity;

    @Override
    public ComponentFactory activity(android.app.Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(appComponent, activityComponent, activity);
    }

}
