/*
 * Turns a stored community workout, joined with its image, video, workout type and author rows,
 * into the CommunityWorkout model. Data arrives as one CommunityWorkoutAndContent. The two suspend
 * lookups passed in resolve the author record and the equipment ids, and their results are mapped
 * into the same object. The mapper holds no state, so calls need no order.
 */
package app.workout.data

import app.author.AuthorAndImage
import app.equipment.WorkoutEquipmentEntity as ExerciseDetailsDataModel
import app.equipment.toEquipmentList
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.followalong.workouttype.toWorkoutStyle
import app.plan4.toAuthorImageDataModel
import com.gartedor.contentful.sync.WorkoutSummaryItem
import com.gartedor.contentful.sync.datamodels.CommunityAuthor
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import java.net.URL

object CommunityWorkoutMapper {
    /**
     * Returns null if an image asset, the main video or both its links are missing. getAuthor runs
     * only when authorId is set, and exerciseDetailsFetcher runs once with equipmentIds.
     */
    suspend fun toCommunityWorkout(
        entity: CommunityWorkoutAndContent,
        exerciseDetailsFetcher: suspend (List<String>) -> List<ExerciseDetailsDataModel>,
        getAuthor: suspend (String) -> AuthorAndImage?,
    ): CommunityWorkout? {
        // The author lookup runs before the asset check, so getAuthor is still called for a
        // workout that then maps to null.
        val author = entity.communityWorkoutEntity.authorId?.let {
            getAuthor(it)
        }
        // These entities are dereferenced without a null check below, so this check must come
        // first.
        return if (entity.imageAssetEntity == null || entity.heroImageAssetEntity == null || entity.mainVideoEntity == null ||
            (entity.mainVideoEntity.portraitLink.isNullOrBlank() && entity.mainVideoEntity.link.isNullOrBlank())
        ) {
            null
        } else {
            // Inside with, bare names such as id, name, overview, duration and level are fields of
            // communityWorkoutEntity, while entity still means the joined wrapper.
            with(entity.communityWorkoutEntity) {
                // exerciseDetailsFetcher is called while this object is built, so, unlike
                // getAuthor, it runs only for workouts that pass the check. Fields the entity does
                // not hold get fixed values: an empty subtitle and bio, no legacy equipment, and a
                // summary holding only the duration.
                CommunityWorkout(
                    id = id,
                    typeName = entity.workoutTypeEntity?.title ?: "",
                    name = name,
                    subtitle = "",
                    newUntil = showNewUntilDate,
                    description = overview,
                    summary = listOf(WorkoutSummaryItem("duration", duration)),
                    legacyEquipment = null,
                    communityAuthor = CommunityAuthor(
                        name = authorName,
                        bio = "",
                        links = links.filter { it.isNotBlank() },
                    ),
                    imageUrl = URL(entity.imageAssetEntity.url),
                    heroImageUrl = URL(entity.heroImageAssetEntity.url),
                    heroVideoUrl = entity.heroVideoEntity?.let {
                        // The portrait link comes first, and the plain link is used when the
                        // portrait is null or blank: portraitLink "" with link "a" gives "a".
                        val videoUrl = if (it.portraitLink.isNullOrBlank()) it.link else it.portraitLink
                        // The hero video is optional, so a missing link gives a null Uri instead
                        // of dropping the workout the way a missing main video does.
                        if (videoUrl != null) {
                            android.net.Uri.parse(videoUrl)
                        } else {
                            null
                        }
                    },
                    mainVideoUrl = URL(entity.mainVideoEntity.portraitLink.orEmpty().ifBlank { entity.mainVideoEntity.link.orEmpty() }),
                    landscapeVideoUrl = entity.mainVideoEntity.landscapeLink?.let { URL(it) },
                    portraitVideoUrl = entity.mainVideoEntity.portraitLink?.let { URL(it) },
                    defaultVideoUrl = entity.mainVideoEntity.link.takeIf { it.isNotEmpty() }?.let { URL(it) },
                    level = WorkoutLevel.fromLevel(level),
                    workoutType = entity.workoutTypeEntity?.toWorkoutStyle(),
                    equipment = exerciseDetailsFetcher(equipmentIds).toEquipmentList(),
                    environment = environment,
                    author = author?.toAuthorImageDataModel(),
                )
            }
        }
    }
}
