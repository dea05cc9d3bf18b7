/*
 * Builds follow-along workouts and their previews from the synced content tables. A full workout
 * comes from the hero-video query, and its video lookups go through getVideo. A preview comes from
 * the image query, with its author, equipment and assets looked up by id. Both methods return null
 * when the workout's row is missing.
 */
package app.followalong

import app.author.AuthorAndImage as AuthorContentPreview
import app.author.AuthorSyncer
import app.contentsync.FollowAlongPreview
import app.equipment.EquipmentSyncer
import app.followalong.hero.SyncProcessor
import app.obvavex.FollowAlongSyncer
import app.obvavex.toFollowAlongPreview
import app.obvavex.toFollowAlongWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import contentsync.ContentSyncDao as AssetSyncer
import java.net.URL

class FollowAlongWorkoutDataRepositoryImpl(
    private val followAlongWorkoutDao: FollowAlongSyncer,
    private val authorDao: AuthorSyncer,
    private val workoutEquipmentDao: EquipmentSyncer,
    private val assetDao: AssetSyncer,
    private val videoDao: SyncProcessor
) : FollowAlongWorkoutRepository {

    override suspend fun getFollowAlongWorkout(workoutId: String): FollowAlongWorkout? {
        val workoutWithMedia = followAlongWorkoutDao.loadHeroVideo(workoutId) ?: return null
        // getVideo serves both video lookups, so each one uses the same portrait-first preference.
        return workoutWithMedia.toFollowAlongWorkout(
            ::getVideo,
            ::getVideo
        )
    }

    override suspend fun getFollowAlongWorkoutPreview(workoutId: String): FollowAlongPreview? {
        val workoutWithMedia = followAlongWorkoutDao.loadImage(workoutId) ?: return null
        return workoutWithMedia.toFollowAlongPreview(
            ::getAuthor,
            workoutEquipmentDao::fetchByIds,
            assetDao::findByIds
        )
    }

    private suspend fun getAuthor(authorId: String): AuthorContentPreview? {
        // Looks up the one author id and keeps the first result, or null when none comes back.
        return authorDao.deleteStaleAuthors(listOf(authorId)).firstOrNull()
    }

    // Prefers the portrait link and falls back to the regular link when it is missing or blank.
    private suspend fun getVideo(videoId: String): URL? {
        val video = videoDao.fetchSyncToken(videoId)
        // A blank portrait link counts as missing, and a link that is not a valid URL makes the
        // URL constructor throw.
        return video?.portraitLink?.takeUnless { it.isBlank() }?.let { URL(it) }
            ?: video?.link?.let { URL(it) }
    }
}
