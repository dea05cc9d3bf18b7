/*
 * Abstract supertype combining app-level injectors and entry points, namely application injection,
 * the getContext fix flag, and the retained and service component builders, with Hilt's
 * GeneratedComponent.
 */
package app.di;

public abstract class FragmentBase implements
    AppComponentInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
