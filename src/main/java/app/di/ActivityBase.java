/*
 * Marker type that gathers the activity-level injector and entry-point interfaces, together with
 * Hilt's ActivityComponent and GeneratedComponent, into one abstract supertype. A single generated
 * activity component can then satisfy all of them.
 */
package app.di;

public abstract class ActivityBase implements
    app.maintenance.MaintenanceActivityInjector,
    app.ui.main.DeepLinkActivityInjector,
    app.ui.main.MainActivityInjector,
    app.ui.listeners2.ListenerActivityInjector,
    app.login.LoginActivityInjector,
    app.ui.custom.EditCustomPlanInjector,
    app.customedit.EditCustomWorkoutInjector,
    app.exercisepicker.ExercisePickerActivityComponent,
    app.config.ForceUpdateEntryPoint,
    app.intro.IntroActivityInjector,
    app.injection.OnBoardingInjector,
    app.personaltrainer.ui.ActivityComponent,
    app.splash.SplashInjector,
    app.viewmodel.ViewModelFactoryHelper.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.internal.GeneratedComponent {}
