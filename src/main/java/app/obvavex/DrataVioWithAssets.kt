package app.obvavex

/**
 * Any null asset here except workoutTypeEntity makes toPelvoFen return null.
 */
data class DrataVioWithAssetsAndType(
    val drataVioWorkoutEntity: DrataVioWorkoutEntity,
    val imageAssetEntity: asset.AssetEntity?,
    val heroImageAssetEntity: asset.AssetEntity?,
    val heroVideoEntity: app.dratavio.hero.VideoEntity?,
    val workoutTypeEntity: app.dratavio.workouttype.WorkoutTypeEntity?,
)
