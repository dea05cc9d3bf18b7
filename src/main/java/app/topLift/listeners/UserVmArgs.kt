/*
 * Bundles a shared UserViewModel with the extra dependencies and identifiers that one particular
 * consumer needs, as plain holder classes with no behaviour. Every nested class passes its
 * UserViewModel up to the abstract base, which exposes it as userVm, and then adds its own
 * read-only properties. A consumer can take the base type and check which subclass it received to
 * reach the extra fields. Nothing here is computed or validated, so each value arrives exactly as
 * the caller built it.
 */
package app.topLift.listeners

import app.ui.main.UserViewModel
import app.settings3.AppSettings
import repository.UserSettingRepository
import developer.DeveloperSettingsRepository
import beta.BetaProgrammeUseCase
import app.workouttype.WorkoutTypeRepository
import app.workout.tracking.WorkoutTrackingUseCase
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.synonia.CustomExerciseRepository
import app.customedit.ExercisesUseCase
import app.remotedb.CustomPlanUpdater
import app.onboarding.goals.GS66ChallengeRepository
import app.progress.mock.GS66MockHelper as MockChallengeSeeder
import app.ui.tooltip.TooltipController
import app.auth.UserController
import app.velretia.WorkoutNoteStore
import session.exercisenote.ExerciseNoteStore
import workout.session.WorkoutRepository
import content.MetadataRepository
import quatevia.TopLiftSource
import contentful.sync.EnvironmentStore
import customplan.repository.PlanRepository
import contentful.sync.plan.PlanRepository as PlanDataRepository
import analytics.EventTracker
import analytics.ProgressAnalytics
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.common.api.ForceUpdateHandler
import com.gartedor.fitness.common.api.marketing.MarketingRepository
import com.gartedor.fitness.common.api.marketing.usecase.ChangeMarketingEmailsStateUseCase
import com.gartedor.fitness.common.api.marketing.usecase.GetMarketingEmailStateUseCase
import com.gartedor.fitness.ui.perform.PerformWorkoutViewModel
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import com.gartedor.fitness.ui.progress.usecase.ResumeCreatorPlanUseCase

/**
 * The base is abstract rather than sealed, so a Kotlin when over these subclasses is not checked
 * for exhaustiveness and needs an else branch. New subclasses can also be declared outside this
 * class.
 */
abstract class UserVmArgs(val userVm: UserViewModel) {

    /**
     * Carries only the shared view model, for a consumer that needs no further dependency.
     */
    class EmptyArgs(userVm: UserViewModel): UserVmArgs(userVm)

    /**
     * Property names do not always match their types. For example, topLiftsRepository is typed as
     * TopLiftSource, so go by the declared type when wiring it.
     */
    class TopLiftsArgs(
        userVm: UserViewModel,
        val topLiftsRepository: TopLiftSource,
        val resumeCreatorPlanUseCase: ResumeCreatorPlanUseCase,
        val bookmarkUseCase: BookmarkUseCase,
        val metadataRepository: MetadataRepository,
        val bookmarkTrackingUseCase: BookmarkTrackingUseCase,
        val progressAnalytics: ProgressAnalytics
    ): UserVmArgs(userVm)

    /**
     * Starts with the same eleven dependencies, in the same order, as DeveloperSettingsArgs and
     * then adds marketing, analytics and email-state use cases. The two classes share nothing but
     * the base, so a change to one list is not carried over to the other.
     */
    class MarketingArgs(
        userVm: UserViewModel,
        val settingsRepository: AppSettings,
        val developerSettingsRepository: DeveloperSettingsRepository,
        val cmsProvider: EnvironmentStore,
        val featureToggleRepository: FeatureToggleRepository,
        val workoutTypeRepository: WorkoutTypeRepository,
        val gs66Repository: GS66ChallengeRepository,
        val gsTooltipPreference: TooltipController,
        val betaProgrammeUseCase: BetaProgrammeUseCase,
        val gs66MockHelper: MockChallengeSeeder,
        val userRepo: UserController,
        val marketingRepository: MarketingRepository,
        val analyticsProvider: EventTracker,
        val userSettingRepository: UserSettingRepository,
        val getMarketingEmailStateUseCase: GetMarketingEmailStateUseCase,
        val changeMarketingEmailsStateUseCase: ChangeMarketingEmailsStateUseCase
    ): UserVmArgs(userVm)

    /**
     * workoutId is non-null but not checked, so an empty string is passed through unchanged.
     */
    class WorkoutTrackingArgs(
        userVm: UserViewModel,
        val workoutId: String,
        val workoutTrackingUseCase: WorkoutTrackingUseCase
    ): UserVmArgs(userVm)

    /**
     * Holds two different types that share the simple name PlanRepository. The customplan one is
     * stored as savedCustomProgrammeRepository, and the contentful sync one, imported under the
     * alias PlanDataRepository, is stored as planDataRepository.
     */
    class PerformWorkoutArgs(
        userVm: UserViewModel,
        val params: PerformWorkoutViewModel.Params,
        val loader: WorkoutDayLoader,
        val savedCustomProgrammeRepository: PlanRepository,
        val settingsRepository: AppSettings,
        val planDataRepository: PlanDataRepository,
        val exercisesUseCase: ExercisesUseCase,
        val forceUpdateHandler: ForceUpdateHandler,
        val userSettingRepository: UserSettingRepository
    ): UserVmArgs(userVm)

    /**
     * planRepository uses the same customplan PlanRepository type as CustomProgrammeArgs and
     * PerformWorkoutArgs.
     */
    class PlanArgs(
        userVm: UserViewModel,
        val planId: String,
        val planRepository: PlanRepository,
        val workoutTrackingUseCase: WorkoutTrackingUseCase,
    ): UserVmArgs(userVm)

    /**
     * programmeId may be null, so whatever reads it must handle its absence.
     */
    class BetaProgrammeArgs(
        userVm: UserViewModel,
        val programmeId: String?,
        val workoutTrackingUseCase: WorkoutTrackingUseCase,
        val betaProgrammeUseCase: BetaProgrammeUseCase,
    ): UserVmArgs(userVm)

    /**
     * Only collectionName and workout are required. The day, programme and collection ids may each
     * be null independently. workoutRepo is typed as WorkoutDayLoader, the same loader type used
     * in PerformWorkoutArgs and FollowAlongWorkoutArgs.
     */
    class CommunityWorkoutArgs(
        userVm: UserViewModel,
        val dayId: String?,
        val workout: CommunityWorkout,
        val programmeId: String?,
        val collectionName: String,
        val workoutRepo: WorkoutDayLoader,
        val collectionId: String?,
    ): UserVmArgs(userVm)

    /**
     * The workout object is mandatory, while its day, week and session ids are all optional and
     * are not checked against one another.
     */
    class FollowAlongWorkoutArgs(
        userVm: UserViewModel,
        val workout: FollowAlongWorkout,
        val followAlongDayId: String?,
        val followAlongWeekId: String?,
        val dayLoader: WorkoutDayLoader,
        val followAlongSessionId: String?,
    ): UserVmArgs(userVm)

    /**
     * The same dependency set as the first part of MarketingArgs, without the marketing and
     * analytics additions.
     */
    class DeveloperSettingsArgs(
        userVm: UserViewModel,
        val settingsRepository: AppSettings,
        val developerSettingsRepository: DeveloperSettingsRepository,
        val cmsProvider: EnvironmentStore,
        val featureToggleRepository: FeatureToggleRepository,
        val workoutTypeRepository: WorkoutTypeRepository,
        val gs66Repository: GS66ChallengeRepository,
        val gsTooltipPreference: TooltipController,
        val betaProgrammeUseCase: BetaProgrammeUseCase,
        val gs66MockHelper: MockChallengeSeeder,
        val userRepo: UserController,
        val userSettingRepository: UserSettingRepository
    ): UserVmArgs(userVm)

    /**
     * Pairs the custom exercise store with the CustomPlanUpdater, so both are handed over
     * together.
     */
    class CustomExerciseArgs(
        userVm: UserViewModel,
        val customExerciseRepository: CustomExerciseRepository,
        val updater: CustomPlanUpdater
    ): UserVmArgs(userVm)


    /**
     * Combines the customplan PlanRepository with both settings sources.
     */
    class CustomProgrammeArgs(
        userVm: UserViewModel,
        val savedCustomProgrammeRepository: PlanRepository,
        val settingsRepository: AppSettings,
        val userSettingRepository: UserSettingRepository
    ): UserVmArgs(userVm)

    /**
     * contentRepo is the WorkoutRepository from the workout.session package.
     */
    class ContentArgs(
        userVm: UserViewModel,
        val contentRepo: WorkoutRepository
    ): UserVmArgs(userVm)

    /**
     * Both note stores are keyed to the single non-null workoutSessionId given here.
     */
    class WorkoutNotesArgs(
        userVm: UserViewModel,
        val workoutSessionId: String,
        val recordedExerciseNoteRepository: ExerciseNoteStore,
        val workoutNoteRepository: WorkoutNoteStore
    ): UserVmArgs(userVm)
}
