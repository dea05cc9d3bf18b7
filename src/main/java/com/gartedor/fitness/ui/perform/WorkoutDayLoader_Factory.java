/*
 * Dagger factory for WorkoutDayLoader that draws five dependencies from Cl.a_2 suppliers: a
 * producer of AuthDataStore plus plan, workout, community workout and follow-along workout
 * repositories. get() asks each supplier once and passes the results to newInstance, which calls
 * the loader constructor in the same parameter order. create only stores the suppliers, so nothing
 * resolves until get() runs.
 */
package com.gartedor.fitness.ui.perform;

import data.communityworkout.CommunityWorkoutRepository;

import dagger.internal.Factory;

import app.followalong.FollowAlongWorkoutRepository;

import contentful.sync.plan.PlanRepository;

import app.prefs.AuthDataStore;

import app.state2.Producer;

import workout.WorkoutRepository;

public final class WorkoutDayLoader_Factory implements Factory<WorkoutDayLoader> {
  /**
   * This supplies a Producer wrapping AuthDataStore rather than the store itself, and the loader
   * receives that producer unchanged.
   */
  private final Cl.a_2<Producer<AuthDataStore>> userDataRepoProvider;

  private final Cl.a_2<PlanRepository> planDataRepositoryProvider;

  /**
   * This is the workout package WorkoutRepository, a different type from the session one used by
   * WorkoutCompletedViewModel_Factory.
   */
  private final Cl.a_2<WorkoutRepository> workoutDataRepositoryProvider;

  private final Cl.a_2<CommunityWorkoutRepository> communityWorkoutDataRepositoryProvider;

  private final Cl.a_2<FollowAlongWorkoutRepository> followAlongWorkoutDataRepositoryProvider;

  public WorkoutDayLoader_Factory(Cl.a_2<Producer<AuthDataStore>> userDataRepoProvider,
      Cl.a_2<PlanRepository> planDataRepositoryProvider,
      Cl.a_2<WorkoutRepository> workoutDataRepositoryProvider,
      Cl.a_2<CommunityWorkoutRepository> communityWorkoutDataRepositoryProvider,
      Cl.a_2<FollowAlongWorkoutRepository> followAlongWorkoutDataRepositoryProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.planDataRepositoryProvider = planDataRepositoryProvider;
    this.workoutDataRepositoryProvider = workoutDataRepositoryProvider;
    this.communityWorkoutDataRepositoryProvider = communityWorkoutDataRepositoryProvider;
    this.followAlongWorkoutDataRepositoryProvider = followAlongWorkoutDataRepositoryProvider;
  }

  @Override
  public WorkoutDayLoader get() {
    // Each call resolves all five suppliers and builds a new loader, so two calls give two
    // loaders.
    return newInstance(userDataRepoProvider.get(), planDataRepositoryProvider.get(), workoutDataRepositoryProvider.get(), communityWorkoutDataRepositoryProvider.get(), followAlongWorkoutDataRepositoryProvider.get());
  }

  public static WorkoutDayLoader_Factory create(
      Cl.a_2<Producer<AuthDataStore>> userDataRepoProvider,
      Cl.a_2<PlanRepository> planDataRepositoryProvider,
      Cl.a_2<WorkoutRepository> workoutDataRepositoryProvider,
      Cl.a_2<CommunityWorkoutRepository> communityWorkoutDataRepositoryProvider,
      Cl.a_2<FollowAlongWorkoutRepository> followAlongWorkoutDataRepositoryProvider) {
    return new WorkoutDayLoader_Factory(userDataRepoProvider, planDataRepositoryProvider, workoutDataRepositoryProvider, communityWorkoutDataRepositoryProvider, followAlongWorkoutDataRepositoryProvider);
  }

  /**
   * Argument order here must stay in line with the WorkoutDayLoader constructor, because all five
   * values are passed positionally.
   */
  public static WorkoutDayLoader newInstance(Producer<AuthDataStore> userDataRepo,
      PlanRepository planDataRepository, WorkoutRepository workoutDataRepository,
      CommunityWorkoutRepository communityWorkoutDataRepository,
      FollowAlongWorkoutRepository followAlongWorkoutDataRepository) {
    return new WorkoutDayLoader(userDataRepo, planDataRepository, workoutDataRepository, communityWorkoutDataRepository, followAlongWorkoutDataRepository);
  }
}
