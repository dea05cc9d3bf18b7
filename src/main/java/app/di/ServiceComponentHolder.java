/*
 * Service component builder that ignores the service passed to it and builds a ServiceInjectorImpl
 * from the stored application component only.
 */
package app.di;

public final class ServiceComponentHolder
        implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    public final AppComponent appComponent;


    public ServiceComponentHolder(AppComponent app) {
        this.appComponent = app;
    }

    @Override
    public ServiceComponentHolder service(android.app.Service service) {
        // The service is not stored; returning this keeps the fluent chain.
        return this;
    }

    @Override
    public ServiceInjectorImpl build() {
        return new ServiceInjectorImpl(appComponent);
    }

}
