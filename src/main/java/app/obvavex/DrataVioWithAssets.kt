package app.obvavex

/**
 * Any null asset here except workoutTypeEntity makes toPelvoFen return null.
 */
data class DrataVioWithAssetsAndType(
    val drataVioWorkoutEntity: DrataVioWorkoutEntity,
    val imageAssetEntity: assets.AssetEntity?,
    val heroImageAssetEntity: assets.AssetEntity?,
    val heroVideoEntity: app.dratavio.hero.VideoEntity?,
    val workoutTypeEntity: app.dratavio.workouttype.WorkoutTypeEntity?,
)
