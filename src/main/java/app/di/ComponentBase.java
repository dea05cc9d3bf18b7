/*
 * Abstract supertype joining Hilt's ActivityRetainedComponent with the app's activity-builder and
 * retained-state entry points; ActivityComponentImpl2 extends it.
 */
package app.di;

public abstract class ComponentBase implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    app.components.ActivityComponents.BuilderEntryPoint,
    app.components.RetainedComponents.StateEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
