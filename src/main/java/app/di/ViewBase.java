/*
 * Abstract supertype for the view-model component, joining Hilt's ViewModelComponent, the
 * view-model factories entry point and GeneratedComponent.
 */
package app.di;

public abstract class ViewBase implements
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.internal.GeneratedComponent {}
