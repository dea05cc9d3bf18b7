/*
 * Fragment component builder that keeps the app component and the activity component. It ignores
 * both the fragment passed in and the ActivityComponentImpl2 argument, and builds a
 * FragmentInjectorImpl from the two stored parts.
 */
package app.di;

public final class FragmentComponentBuilder
        implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityComponentImpl componentHolder;

    public FragmentComponentBuilder(AppComponent app, ActivityComponentImpl2 activity,
                                    ActivityComponentImpl componentHolder) {
        this.appComponent = app;
        this.componentHolder = componentHolder;
    }

    @Override
    public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        // The fragment is not kept, so the built injector does not depend on which fragment asked
        // for it.
        return this;
    }

    @Override
    public FragmentInjectorImpl build() {
        return new FragmentInjectorImpl(appComponent, componentHolder);
    }

}
