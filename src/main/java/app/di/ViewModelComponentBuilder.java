package app.di;

/**
 * Pairs the app component with one activity component; both fields are final.
 */
public final class ViewModelComponentBuilder {

    public final ActivityComponentImpl2 activityComponent;

    public final AppComponent appComponent;

    public ViewModelComponentBuilder(
            AppComponent app, ActivityComponentImpl2 activity) {
        this.appComponent = app;
        this.activityComponent = activity;
    }

}
