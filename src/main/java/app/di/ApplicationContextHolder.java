package app.di;

/**
 * Holds only the app component, fixed once at construction.
 */
public final class ApplicationContextHolder {

    public final AppComponent appComponent;

    public ApplicationContextHolder(AppComponent app) {
        this.appComponent = app;
    }

}
