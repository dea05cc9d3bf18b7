/*
 * Fragment-level component supertype. It implements the injector and entry-point interfaces for
 * many of the app's fragments, such as bookmarks, explore, onboarding, workout performing,
 * progress, settings and dialogs, together with Hilt's FragmentComponent and GeneratedComponent.
 * One concrete subclass therefore provides the injection methods of all these interfaces at once.
 * The imported names are per-fragment injector interfaces from the workout, progress and history
 * screens, listed beside the package-qualified ones.
 */
package app.di;

import com.gartedor.fitness.ui.perform.BasePerformWorkoutFragment_GeneratedInjector;
import com.gartedor.fitness.ui.perform.InProgressWorkoutNotesFragment_GeneratedInjector;
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment_GeneratedInjector;
import com.gartedor.fitness.ui.perform.PreviousWorkoutNotesFragment_GeneratedInjector;
import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment_GeneratedInjector;
import com.gartedor.fitness.ui.progress.PlanProgressFragment_GeneratedInjector;
import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragment_GeneratedInjector;
import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment_GeneratedInjector;

/**
 * Fragments cast the object returned by their component manager to one of these interfaces, as
 * BookmarkFragmentBase does with FragmentComponentHolder. Removing an interface from this list
 * therefore makes that cast fail with ClassCastException when the fragment attaches, not at
 * compile time. The class is abstract and declares no methods, so the bodies of all these
 * interfaces' methods must come from a concrete subclass. The order of the list has no effect on
 * behaviour.
 */
public abstract class MainComponent implements
    inboxui.InboxFragmentInjector,
    app.ui.main.WorkoutDeepLinkFragmentInjector,
    app.fragments.FragmentInjector,
    app.plan.preview.PlanGoal,
    athlete.plans.author.AuthorInjector,
    app.fitness.ui.FragmentComponent,
    app.search.ui.FragmentComponent,
    app.login.LoginEntryPoint,
    resetpassword.ResetPasswordInjector,
    app.bookmark2.FragmentComponentHolder,
    app.navigation2.CollectionsInjector,
    app.navigation2.CollectionResultsComponent,
    app.communityworkouts.PageAdapter_GeneratedInjector,
    app.communityworkouts.CompletedFragmentInjector,
    app.ui.callbacks.CallbacksInjector,
    app.exercisepicker.EditExerciseFragmentComponent,
    app.exercisepicker.ExercisePickerFragmentComponent,
    app.customdays.CustomHomeInjector,
    app.customplan2.FragmentInjector,
    app.customworkout.CustomWorkoutInjector,
    app.edit.EditInjector,
    app.edit.EditDetailsInjector,
    explore.ExploreInjector,
    explore.ExploreHomeInjector,
    explore.ExploreListInjector,
    explore.ExploreVideoPlayerInjector,
    explore.ExploreResultsInjector,
    app.creators.CreatorsInjector,
    app.featured.FeaturedInjector,
    explore.filter.ui.FilterInjector,
    app.screens.ScreenInjector,
    app.pages.PageInjector,
    app.details.DetailsInjector,
    app.workoutcompleted.FragmentInjector,
    app.followalongintro.FragmentInjector,
    app.followalong.nav.PerformFollowAlongInjector,
    app.teldavo.FollowAlongPreviewFragmentInjector,
    app.sheets.SheetInjector,
    app.intro.IntroFragmentInjector,
    app.dialogs.DialogInjector,
    app.dialogs.DialogListInjector,
    app.exercisenotes.NotesComponent,
    app.injection.OnboardingFragmentInjector,
    onboarding.OnboardingSuccessEntryPoint,
    onboarding.SelectWeightFragmentInjector,
    onboarding.NotificationEntryPoint,
    onboarding.SelectDobEntryPoint,
    onboarding.SelectMarketingEntryPoint,
    app.onboarding.OnboardingPageEntryPoint,
    BasePerformWorkoutFragment_GeneratedInjector,
    InProgressWorkoutNotesFragment_GeneratedInjector,
    PerformWorkoutFragment_GeneratedInjector,
    PreviousWorkoutNotesFragment_GeneratedInjector,
    WorkoutCompletedFragment_GeneratedInjector,
    app.personaltrainer.ui.FragmentInjector,
    app.plans.PlanInjector,
    PlanProgressFragment_GeneratedInjector,
    ProgressHomeLegacyFragment_GeneratedInjector,
    ViewCompletedWorkoutFragment_GeneratedInjector,
    app.profile.ProfileInjector,
    app.settings2.ExplanationListAdapter,
    app.settings2.SettingsFragmentNewInjector,
    app.settings2.SettingsFragmentInjector,
    app.settings2.SupportFragmentInjector,
    app.hilt.BetaProgrammeFragment_GeneratedInjector,
    app.share.ShareInjector,
    app.celebration.CelebratingPageInjector,
    app.celebration.CelebrationLandingInjector,
    app.onboarding.actions.ChangeYourLifeAction,
    app.onboarding.actions.ChooseDailyGoalInjector,
    app.onboarding.actions.ConfirmationInjector,
    app.onboarding.actions.HowItWorksAction2,
    app.onboarding.actions.Joining66LoadingAction,
    app.onboarding.actions.PromotionAction,
    app.onboarding.actions.YourGartedor66Action,
    progress.navigation.CalendarInjector,
    progress.navigation.ProgressInjector,
    app.reminders.ReminderInjector,
    app.progress.ui.ProgressHomeComponent,
    train.ui.TrainFragmentInjector,
    train.ui.WorkoutTypeSelectionInjector,
    app.viewmodel.ViewModelFactoryHelper.FragmentEntryPoint,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.internal.GeneratedComponent {}
