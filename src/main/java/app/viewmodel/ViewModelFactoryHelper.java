package app.viewmodel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

/**
 * Entry points through which Hilt's default view model factories reach the activity and fragment
 * components. Both build the internal factory from the view model keys and a view model component
 * builder, so an activity and its fragments create view models the same way.
 */
public final class ViewModelFactoryHelper {

    private ViewModelFactoryHelper() {
    }

    public interface ActivityEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
        Set<String> getViewModelKeys();

        ViewModelComponentBuilder getViewModelComponentBuilder();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), getViewModelComponentBuilder());
        }
    }

    /**
     * Fragments take the keys from the activity component's list and the builder from their
     * own component.
     */
    public interface FragmentEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {
        ViewModelComponentBuilder getViewModelComponentBuilder();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    app.di.ActivityComponentImpl.VIEW_MODEL_KEYS, getViewModelComponentBuilder());
        }
    }
}
