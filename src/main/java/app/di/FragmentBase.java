package app.di;

/**
 * Includes AppComponentInjector, so an object of this type can also inject MainApp.
 */
public abstract class FragmentBase implements
    AppComponentInjector,
    app.contextfix.ActivityInjectionCheck.CheckEntryPoint,
    app.components.RetainedComponents.BuilderEntryPoint,
    app.components.ServiceComponents.BuilderEntryPoint,
    app.di.component.ComponentMarker {}
