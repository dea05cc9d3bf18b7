package app.di;

/**
 * View-level component type; it exposes only the view model factories entry point.
 */
public abstract class ViewBase implements
    app.viewmodel.ViewModelFactoryProvider.FactoriesEntryPoint,
    app.di.component.ComponentMarker {}
