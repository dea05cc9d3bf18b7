/*
 * Pairs a workout overview with its workout type and metadata, either of which may be null.
 */
package app.workout2

import app.followalong.workouttype.WorkoutTypeEntity

import sync.MetaDataEntity

internal data class WorkoutOverviewAndType(
    val workoutOverviewEntity: WorkoutOverviewEntity,
    val workoutTypeEntity: WorkoutTypeEntity?,
    val metaDataEntity: MetaDataEntity?,
)
