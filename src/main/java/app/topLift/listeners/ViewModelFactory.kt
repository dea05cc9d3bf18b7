/*
 * Builds ViewModels, and a few other objects, for the Android ViewModelProvider from a single
 * UserVmArgs value. create opens args.userVm to reach the shared realmManager, analytics and user.
 * It then walks a when whose branches mostly pair a UserVmArgs subtype with a requested class. The
 * first branch that matches constructs its object from those shared services plus the fields
 * carried by that subtype. A provider calls create only when it holds no stored ViewModel for the
 * key, so each branch runs once per new instance.
 */
package app.topLift.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.common.api.SharingApiServiceRepo
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongViewModel
import com.gartedor.fitness.ui.perform.ModifiedWorkoutFileRepo
import com.gartedor.fitness.ui.perform.PerformWorkoutViewModel
import com.gartedor.fitness.ui.progress.ProgressViewModel
import com.gartedor.fitness.ui.settings.SettingsViewModel
import app.customdays.CustomHomeViewModel
import app.customedit.CustomWorkoutEditViewModel
import app.customplan2.ViewCustomPlanFragmentArgs
import app.customplan2.ViewCustomPlanViewModel
import app.customworkout.CustomWorkoutRepository
import app.exercisenotes.WorkoutNotesViewModel
import app.exercisepicker.EditExerciseViewModel
import app.followalongintro.FollowAlongWorkoutParams
import app.history.workout.WorkoutViewModel
import app.personaltrainer.ui.PersonalTrainerVideoViewModel
import app.settings2.SettingsNewViewModel
import app.share.ShareViewModel

/**
 * The one args value fixes which typed branches of create can fire, so a factory instance serves
 * only the classes tied to its UserVmArgs subtype, plus the two branches that ignore args.
 */
class ViewModelFactory(
    val args: UserVmArgs
) : ViewModelProvider.Factory {
    /**
     * Each branch yields a concrete type that the compiler can't relate to T, so the whole when
     * result is cast to T unchecked. Because of erasure, a mismatch would surface only where the
     * caller uses the returned value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // with makes realmManager, analytics and user members of args.userVm usable unqualified in
        // every branch. Several branches build a new SharingApiServiceRepo(user) or call
        // realmManager.getRealm() at the moment the object is constructed.
        return with(args.userVm) {
            // Branches are tried top to bottom and the first true one wins. The args check on the
            // left of && smart-casts args, so the constructor after -> can read that subtype's
            // fields. isAssignableFrom is true when the listed class equals modelClass or extends
            // it. For example, asking for ViewModel::class.java with CustomProgrammeArgs builds a
            // CustomHomeViewModel. A known class paired with the wrong args subtype, such as
            // WorkoutViewModel with TopLiftsArgs, falls through to the else and throws
            // IllegalArgumentException.
            when {
                (args is UserVmArgs.CustomProgrammeArgs) && modelClass.isAssignableFrom(
                    CustomHomeViewModel::class.java
                ) ->
                    CustomHomeViewModel(
                        realmManager,
                        analytics,
                        SharingApiServiceRepo(user),
                        args.savedCustomProgrammeRepository,
                        args.settingsRepository,
                        args.userSettingRepository
                    )
                (args is UserVmArgs.ContentArgs) && modelClass.isAssignableFrom(
                    WorkoutViewModel::class.java
                ) -> WorkoutViewModel(
                    analytics,
                    realmManager,
                    SharingApiServiceRepo(user),
                    args.contentRepo
                )
                (args is UserVmArgs.DeveloperSettingsArgs) && modelClass.isAssignableFrom(
                    SettingsViewModel::class.java
                ) -> SettingsViewModel(
                    realmManager, analytics, args.settingsRepository,
                    args.developerSettingsRepository,
                    args.cmsProvider,
                    args.featureToggleRepository,
                    args.workoutTypeRepository,
                    args.gs66Repository,
                    args.gsTooltipPreference,
                    args.betaProgrammeUseCase,
                    args.gs66MockHelper,
                    args.userRepo,
                    args.userSettingRepository
                )
                (args is UserVmArgs.MarketingArgs) && modelClass.isAssignableFrom(
                    SettingsNewViewModel::class.java
                ) -> SettingsNewViewModel(
                    realmManager,
                    analytics,
                    args.settingsRepository,
                    args.developerSettingsRepository,
                    args.cmsProvider,
                    args.featureToggleRepository,
                    args.workoutTypeRepository,
                    args.gs66Repository,
                    args.gsTooltipPreference,
                    args.betaProgrammeUseCase,
                    args.gs66MockHelper,
                    args.marketingRepository,
                    args.analyticsProvider,
                    args.userSettingRepository,
                    args.userRepo,
                    args.getMarketingEmailStateUseCase,
                    args.changeMarketingEmailsStateUseCase
                )
                (args is UserVmArgs.TopLiftsArgs) && modelClass.isAssignableFrom(
                    ProgressHomeViewModel::class.java
                ) -> ProgressHomeViewModel(
                    analytics,
                    args.topLiftsRepository,
                    args.resumeCreatorPlanUseCase,
                    args.bookmarkUseCase,
                    args.metadataRepository,
                    args.bookmarkTrackingUseCase,
                    args.progressAnalytics
                )
                (args is UserVmArgs.CustomExerciseArgs) && modelClass.isAssignableFrom(
                    EditExerciseViewModel::class.java
                ) -> EditExerciseViewModel(
                    analytics,
                    args.customExerciseRepository,
                    args.updater
                )
                // No args check is made here, so this branch matches whatever UserVmArgs subtype
                // the factory holds. It receives a Realm taken from realmManager when the
                // ViewModel is created. Since it sits before the typed branches below, a request
                // for a supertype that those later classes share could resolve here first.
                modelClass.isAssignableFrom(CustomWorkoutEditViewModel::class.java) ->
                    CustomWorkoutEditViewModel(
                        realmManager.getRealm(),
                        analytics
                    )
                // Like the branch above, this one matches for any args subtype. It passes the
                // MainApp singleton from getInstance rather than anything carried in args,
                // alongside a freshly built sharing repo for the current user.
                modelClass.isAssignableFrom(ShareViewModel::class.java) ->
                    ShareViewModel(
                        analytics,
                        SharingApiServiceRepo(
                            user
                        ),
                        MainApp.getInstance()
                    )
                (args is UserVmArgs.BetaProgrammeArgs) && modelClass.isAssignableFrom(
                    ProgressViewModel::class.java
                ) ->
                    ProgressViewModel(
                        realmManager,
                        analytics,
                        SharingApiServiceRepo(user),
                        args.programmeId,
                        args.workoutTrackingUseCase,
                        args.betaProgrammeUseCase
                    )
                (args is UserVmArgs.WorkoutNotesArgs) && modelClass.isAssignableFrom(
                    WorkoutNotesViewModel::class.java
                ) -> WorkoutNotesViewModel(
                    realmManager.getRealm(),
                    args.workoutSessionId,
                    analytics,
                    args.recordedExerciseNoteRepository,
                    args.workoutNoteRepository
                )
                (args is UserVmArgs.PlanArgs) && modelClass.isAssignableFrom(
                    ViewCustomPlanViewModel::class.java
                ) -> ViewCustomPlanViewModel(
                    args.planRepository,
                    args.workoutTrackingUseCase,
                    lazyOf(ViewCustomPlanFragmentArgs(args.planId)),
                    SharingApiServiceRepo(user)
                )
                (args is UserVmArgs.WorkoutTrackingArgs) && modelClass.isAssignableFrom(
                    CustomWorkoutRepository::class.java
                ) -> CustomWorkoutRepository(
                    realmManager.getRealm(),
                    args.workoutId,
                    SharingApiServiceRepo(user),
                    args.workoutTrackingUseCase
                )
                (args is UserVmArgs.PerformWorkoutArgs) && modelClass.isAssignableFrom(
                    PerformWorkoutViewModel::class.java
                ) -> PerformWorkoutViewModel(
                    args.params,
                    realmManager.getRealm(),
                    analytics,
                    args.userSettingRepository,
                    ModifiedWorkoutFileRepo(MainApp.getInstance().applicationContext),
                    args.loader,
                    args.savedCustomProgrammeRepository,
                    args.settingsRepository,
                    args.planDataRepository,
                    args.exercisesUseCase,
                    args.forceUpdateHandler
                )
                (args is UserVmArgs.CommunityWorkoutArgs) && modelClass.isAssignableFrom(
                    PersonalTrainerVideoViewModel::class.java
                ) -> PersonalTrainerVideoViewModel(
                    args.workout,
                    args.dayId,
                    args.programmeId,
                    realmManager.getRealm(),
                    analytics,
                    args.collectionName,
                    args.workoutRepo,
                    args.collectionId
                )
                (args is UserVmArgs.FollowAlongWorkoutArgs) && modelClass.isAssignableFrom(
                    PerformFollowAlongViewModel::class.java
                ) -> PerformFollowAlongViewModel(
                    args.workout,
                    args.followAlongDayId,
                    realmManager.getRealm(),
                    analytics,
                    args.followAlongWeekId,
                    args.dayLoader,
                    args.followAlongSessionId
                )
                (args is UserVmArgs.FollowAlongWorkoutArgs) && modelClass.isAssignableFrom(
                    FollowAlongWorkoutParams::class.java
                ) -> FollowAlongWorkoutParams(
                    args.workout,
                    args.followAlongDayId,
                    realmManager.getRealm(),
                    this.analytics
                )
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }
        } as T
    }
}
