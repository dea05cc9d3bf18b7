package app.workout2

import app.dratavio.workouttype.WorkoutTypeEntity

import sync.MetaDataEntity

/**
 * Pairs an overview with its type and metadata, either of which may be absent.
 */
internal data class WorkoutOverviewAndType(
    val workoutOverviewEntity: WorkoutOverviewEntity,
    val workoutTypeEntity: WorkoutTypeEntity?,
    val metaDataEntity: MetaDataEntity?,
)
