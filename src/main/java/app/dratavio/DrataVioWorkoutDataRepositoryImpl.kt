package app.dratavio

import app.author.AuthorAndImage as AuthorContentPreview
import app.author.AuthorSyncer
import app.contentsync.PelvoFen
import app.equipment.EquipmentSyncer
import app.dratavio.hero.SyncProcessor
import app.obvavex.DrataVioSyncer
import app.obvavex.toPelvoFen
import app.obvavex.toDrataVioWorkout
import com.gartedor.contentful.sync.room.DrataVioWorkout
import contentsync.ContentSyncDao as AssetSyncer
import java.net.URL

class DrataVioWorkoutDataRepositoryImpl(
    private val drataVioWorkoutDao: DrataVioSyncer,
    private val authorDao: AuthorSyncer,
    private val workoutEquipmentDao: EquipmentSyncer,
    private val assetDao: AssetSyncer,
    private val videoDao: SyncProcessor
) : DrataVioWorkoutRepository {

    override suspend fun getDrataVioWorkout(workoutId: String): DrataVioWorkout? {
        val workoutWithMedia = drataVioWorkoutDao.loadHeroVideo(workoutId) ?: return null
        // Both media resolvers use the same lookup, so each gets the portrait-first link.
        return workoutWithMedia.toDrataVioWorkout(
            ::getVideo,
            ::getVideo
        )
    }

    override suspend fun getDrataVioWorkoutPreview(workoutId: String): PelvoFen? {
        val workoutWithMedia = drataVioWorkoutDao.loadImage(workoutId) ?: return null
        return workoutWithMedia.toPelvoFen(
            ::getAuthor,
            workoutEquipmentDao::fetchByIds,
            assetDao::findByIds
        )
    }

    private suspend fun getAuthor(authorId: String): AuthorContentPreview? {
        // Only the first author returned is used; an empty result gives null.
        return authorDao.deleteStaleAuthors(listOf(authorId)).firstOrNull()
    }

    // Prefers the portrait link and falls back to the regular link when it is missing or blank.
    private suspend fun getVideo(videoId: String): URL? {
        val video = videoDao.fetchSyncToken(videoId)
        // A string that is not a valid URL makes URL() throw MalformedURLException instead of
        // returning null; a blank regular link is not filtered out.
        return video?.portraitLink?.takeUnless { it.isBlank() }?.let { URL(it) }
            ?: video?.link?.let { URL(it) }
    }
}
