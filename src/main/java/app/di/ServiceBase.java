package app.di;

/**
 * Service-level component type; it adds only the service injector to the marker.
 */
public abstract class ServiceBase implements
    app.services.ServiceInjector,
    app.di.component.ComponentMarker {}
