/*
 * Reads collections, their images and the rails (sections) they hold from injected DAOs and maps
 * them into data models. Membership checks start from a page or collection, resolve its section
 * ids through railDao and then scan each section's item ids. isWorkoutInCollection builds on
 * getCollectionSummary and getCollectionRails, and isWorkoutBookmarked builds on
 * collectionNameOfWorkout. No state is kept between calls beyond the injected DAOs.
 */
package collection

import app.author.AuthorSyncer
import app.data.restday.RestDayStore
import app.plan4.CollectionImageDataModel
import app.plan4.CollectionRailPreviewDataModel
import app.plan4.CollectionSummaryDataModel
import app.plan4.toSectionList
import app.sync2.SyncEngine
import app.tagging.TaggedItemSyncer
import app.teaser.db.TeaserSyncer
import app.workout2.WorkoutDataSource
import collection2.CollectionSync
import java.net.URL
import sync.MetadataSync
import cachesync.CacheSyncDao as SectionDao

class CollectionDataRepositoryImpl internal constructor(
    private val collectionDao: CollectionSync,
    teaserDao: TeaserSyncer,
    workoutOverviewDao: WorkoutDataSource,
    authorDao: AuthorSyncer,
    metadataDao: MetadataSync,
    private val railDao: SectionDao,
    restDayDao: RestDayStore,
    private val sectionedPageDao: SyncEngine,
    private val taggedItemDao: TaggedItemSyncer,
) : CollectionDataRepository {
    // Featured when a rail of the featured explore page holds the collection, directly or via a tagged item.
    override suspend fun isFeatured(collectionId: String): Boolean {
        val page = sectionedPageDao.findPage("explore-featured") ?: return false
        // A page with a null section list counts as not featured. Section ids with no stored
        // section are skipped rather than ending the search.
        page.sections?.forEach { sectionId ->
            val section = railDao.findSection(
                sectionId = sectionId,
            ) ?: return@forEach
            if (section.itemIds.contains(collectionId)) {
                return true
            }
            // Each item id is also looked up as a tagged item id. For example, a rail item t1
            // whose tagged item points at c9 makes c9 featured.
            section.itemIds.forEach { id ->
                val itemId = taggedItemDao.fetchAsset(
                    taggedItemId = id,
                )?.item
                if (itemId == collectionId) {
                    return true
                }
            }
        }
        return false
    }

    override suspend fun getCollectionAndImages(ids: List<String>): List<CollectionImageDataModel> {
        // Entries without an image asset are dropped, so the result can be shorter than ids.
        // Constructing URL throws MalformedURLException if a stored url is not well formed.
        return collectionDao.upsertAssets(ids).mapNotNull { collectionAndImage ->
            val image = collectionAndImage.imageAsset
            if (image != null) {
                collectionAndImage.collectionEntity.run {
                    CollectionImageDataModel(
                        id = id,
                        name = title,
                        image = URL(image.url),
                    )
                }
            } else {
                null
            }
        }
    }

    override suspend fun collectionNameOfWorkout(workoutId: String): String? {
        // The first collection, in the order returned, with any rail containing the workout
        // supplies the name. The fold keeps visiting rails after a match, but the result stays
        // true.
        collectionDao.removeOne().forEach { collection ->
            val rails = railDao.findSections(
                sectionIds = collection.itemIds,
            )
            val required = rails.fold(false) { acc, rail ->
                acc || rail.itemIds.any { it == workoutId }
            }
            if (required) return collection.title
        }
        return null
    }

    override suspend fun getCollectionRails(ids: List<String>): List<CollectionRailPreviewDataModel> {
        return railDao.findSections(ids).toSectionList()
    }

    override suspend fun getCollectionSummary(collectionId: String): CollectionSummaryDataModel? {
        val collectionAndContent = collectionDao.findById(collectionId) ?: return null
        val image = collectionAndContent.imageAsset
        val heroImage = collectionAndContent.heroImageAsset
        // Both images are required. If either is missing the summary is null, exactly as if the
        // collection were not found.
        return if (image != null && heroImage != null) {
            collectionAndContent.collectionEntity.run {
                CollectionSummaryDataModel(
                    id = id,
                    title = title,
                    slug = slug,
                    aboutDescription = aboutDescription,
                    imageUrl = URL(image.url),
                    heroImageUrl = URL(heroImage.url),
                    railIds = itemIds,
                )
            }
        } else {
            null
        }
    }

    override suspend fun isWorkoutInCollection(
        workoutId: String,
        collectionId: String
    ): Boolean {
        // A collection lacking an image or hero image yields no summary, so this returns false
        // even when its rails hold the workout.
        val collectionSummary = getCollectionSummary(collectionId) ?: return false
        val collectionRails = getCollectionRails(collectionSummary.railIds)
        // Only item ids listed directly on the rails are compared. Tagged items are not resolved
        // here, unlike in isFeatured.
        return collectionRails.any { it.itemsIds.any { id -> id == workoutId } }
    }

    /**
     * Whether any collection's rails hold the workout; the preview reports it with the workout
     * start as the workout's featured flag.
     */
    suspend fun isWorkoutBookmarked(workoutId: String): Boolean = collectionNameOfWorkout(workoutId) != null
}
