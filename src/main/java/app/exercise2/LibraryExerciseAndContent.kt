/*
 * Pairs a LibraryExerciseEntity with the asset and video rows its ids point to, for each gender.
 * Any of those rows may be null.
 */
package app.exercise2

import asset.AssetEntity
import app.followalong.hero.VideoEntity

data class LibraryExerciseAndContent(
    val libraryExerciseEntity: LibraryExerciseEntity,

    val femaleImageAssetEntity: AssetEntity?,
    val femaleMotionVideoEntity: VideoEntity?,
    val femaleExplanationVideoEntity: VideoEntity?,

    val maleImageAssetEntity: AssetEntity?,
    val maleMotionVideoEntity: VideoEntity?,
    val maleExplanationVideoEntity: VideoEntity?
)
