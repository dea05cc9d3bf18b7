package app.di;

/**
 * Holds only the app component, fixed once at construction.
 */
public final class ServiceComponentHolder {

    public final AppComponent appComponent;


    public ServiceComponentHolder(AppComponent app) {
        this.appComponent = app;
    }

}
