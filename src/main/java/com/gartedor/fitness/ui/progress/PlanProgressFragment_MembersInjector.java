/*
 * Fills the five dependency fields of a PlanProgressFragment. Each field has its own Provider, and
 * injectMembers asks every provider for a value and stores it through a matching static setter
 * that writes the field directly. Each setter can also be called on its own to set a single field.
 */
package com.gartedor.fitness.ui.progress;

import javax.inject.Provider;

import app.workout.tracking.WorkoutTrackingUseCase;

import workout.session.WorkoutRepository;

import dagger.MembersInjector;

import app.train2.WorkoutSessionSaver;

import app.domain.workout.DoesWorkoutExist;

import beta.BetaProgrammeUseCase;

public final class PlanProgressFragment_MembersInjector implements MembersInjector<PlanProgressFragment> {
    /**
     * Supplies the WorkoutRepository that ends up in the fragment's contentRepo field.
     */
    private final Provider<WorkoutRepository> contentRepoProvider;
    private final Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider;
    private final Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider;
    /**
     * Holds WorkoutSessionSaver values, although it and its target field are named
     * workoutNavigationHelper.
     */
    private final Provider<WorkoutSessionSaver> workoutNavigationHelperProvider;
    private final Provider<DoesWorkoutExist> doesWorkoutExistProvider;

    /**
     * Only stores the providers and calls none of them; no value is fetched until injectMembers
     * runs.
     */
    public PlanProgressFragment_MembersInjector(Provider<WorkoutRepository> contentRepoProvider, Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider, Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider, Provider<WorkoutSessionSaver> workoutNavigationHelperProvider, Provider<DoesWorkoutExist> doesWorkoutExistProvider) {
        this.contentRepoProvider = contentRepoProvider;
        this.workoutTrackingUseCaseProvider = workoutTrackingUseCaseProvider;
        this.betaProgrammeUseCaseProvider = betaProgrammeUseCaseProvider;
        this.workoutNavigationHelperProvider = workoutNavigationHelperProvider;
        this.doesWorkoutExistProvider = doesWorkoutExistProvider;
    }

    /**
     * Same result as the constructor. Every parameter type differs, so passing arguments in the
     * wrong order fails to compile.
     */
    public static MembersInjector<PlanProgressFragment> create(
            Provider<WorkoutRepository> contentRepoProvider,
            Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider,
            Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider,
            Provider<WorkoutSessionSaver> workoutNavigationHelperProvider,
            Provider<DoesWorkoutExist> doesWorkoutExistProvider) {
        return new PlanProgressFragment_MembersInjector(contentRepoProvider, workoutTrackingUseCaseProvider, betaProgrammeUseCaseProvider, workoutNavigationHelperProvider, doesWorkoutExistProvider);
    }

    @Override
    public void injectMembers(PlanProgressFragment instance) {
        // Each call runs get() once per field, so whether fragments share an instance depends on
        // each provider, not on this class. Fields are set in declaration order, so a provider
        // that throws leaves the later fields unset.
        injectContentRepo(instance, contentRepoProvider.get());
        injectWorkoutTrackingUseCase(instance, workoutTrackingUseCaseProvider.get());
        injectBetaProgrammeUseCase(instance, betaProgrammeUseCaseProvider.get());
        injectWorkoutNavigationHelper(instance, workoutNavigationHelperProvider.get());
        injectDoesWorkoutExist(instance, doesWorkoutExistProvider.get());
    }

    /**
     * Writes the field directly, so contentRepo must stay visible to this package; a null value is
     * stored without any check.
     */
    public static void injectContentRepo(PlanProgressFragment instance, WorkoutRepository contentRepo) {
        instance.contentRepo = contentRepo;
    }

    public static void injectWorkoutTrackingUseCase(PlanProgressFragment instance, WorkoutTrackingUseCase workoutTrackingUseCase) {
        instance.workoutTrackingUseCase = workoutTrackingUseCase;
    }

    public static void injectBetaProgrammeUseCase(PlanProgressFragment instance, BetaProgrammeUseCase betaProgrammeUseCase) {
        instance.betaProgrammeUseCase = betaProgrammeUseCase;
    }

    /**
     * The WorkoutSessionSaver value goes into the field named workoutNavigationHelper.
     */
    public static void injectWorkoutNavigationHelper(PlanProgressFragment instance, WorkoutSessionSaver workoutNavigationHelper) {
        instance.workoutNavigationHelper = workoutNavigationHelper;
    }

    /**
     * The last field injectMembers sets; once this returns, all five are filled.
     */
    public static void injectDoesWorkoutExist(PlanProgressFragment instance, DoesWorkoutExist doesWorkoutExist) {
        instance.doesWorkoutExist = doesWorkoutExist;
    }
}
