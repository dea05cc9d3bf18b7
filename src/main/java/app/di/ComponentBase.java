package app.di;

/**
 * Base of ActivityComponentImpl2; supplies the newBuilder and getViewModel contracts that it
 * overrides.
 */
public abstract class ComponentBase implements
    app.retainedcomponent.RetainedComponentContract,
    app.components.ActivityComponents.BuilderEntryPoint,
    app.components.RetainedComponents.StateEntryPoint,
    app.di.component.ComponentMarker {}
