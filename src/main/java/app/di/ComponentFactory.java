package app.di;

/**
 * Pairs the app and activity components for the builder contract; both fields are final.
 */
public final class ComponentFactory implements app.componentbuilder.ComponentBuilderContract {

    public final ActivityComponentImpl2 activityComponent;

    public final AppComponent appComponent;

    public ComponentFactory(
            AppComponent app, ActivityComponentImpl2 _activityComponent) {
        this.activityComponent = _activityComponent;
        this.appComponent = app;
    }

}
