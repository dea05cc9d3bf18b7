/*
 * Abstract supertype binding the app's service injector to Hilt's ServiceComponent and
 * GeneratedComponent.
 */
package app.di;

public abstract class ServiceBase implements
    app.services.ServiceInjector,
    dagger.hilt.android.components.ServiceComponent,
    dagger.hilt.internal.GeneratedComponent {}
