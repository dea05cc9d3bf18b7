/*
 * A workout row together with its image, hero image, hero video and type rows; each of these is
 * null when it was not found.
 */
package app.obvavex

data class FollowAlongWithAssetsAndType(
    val followAlongWorkoutEntity: FollowAlongWorkoutEntity,
    val imageAssetEntity: asset.AssetEntity?,
    val heroImageAssetEntity: asset.AssetEntity?,
    val heroVideoEntity: app.followalong.hero.VideoEntity?,
    val workoutTypeEntity: app.followalong.workouttype.WorkoutTypeEntity?,
)
