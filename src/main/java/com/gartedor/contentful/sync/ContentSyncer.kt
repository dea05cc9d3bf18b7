/*
 * Applies one batch of content sync results to the local content database. syncEntries sorts
 * incoming items by content type id into one DoubleBuffer per table. Mapped entities go to each
 * buffer's secondary side and deleted ids go to its primary side, then every buffer is handed to
 * its DAO inside the database scope. Assets get their own buffer with their own deleted-asset ids.
 * After the tables are written, workout overviews are rebuilt from three workout kinds, and the
 * next sync token is stored last.
 */
package com.gartedor.contentful.sync

import asset.AssetEntity
import asset.toAssetEntity
import app.data.workout.WorkoutExerciseEntity
import app.data.workout.toWorkoutExercise as workoutExerciseEntity
import app.followalong.difficulty.WorkoutEntity
import app.followalong.difficulty.toWorkout as workoutEntityItem
import app.author.AuthorEntity
import app.author.toAuthorEntity as authorEntityItem
import database.DatabaseCleanupHandler
import collectionrail.SectionEntry
import collectionrail.collectionRailEntityItem
import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import com.gartedor.contentful.sync.room.ContentRoomDatabase
import app.workout.data.CommunityWorkoutEntity
import app.workout.data.toCommunityWorkout
import app.contentsync.DoubleBuffer
import app.contentsync.WorkoutOverviewHelper
import app.equipment.WorkoutEquipmentEntity
import app.equipment.toEquipmentEntity as equipmentEntity
import app.equipment2.WorkoutEquipmentFilterEntity
import app.equipment2.toEquipmentFilterEntity
import app.obvavex.FollowAlongWorkoutEntity
import app.obvavex.toFollowAlongWorkoutEntity as followAlongWorkoutEntityItem
import app.plan3.PlanGoalEntity
import app.plan3.toPlanGoalEntity as planGoalEntity
import app.home.sync.Home as HomeEntity
import home.homeEntity
import app.exercise2.LibraryExerciseEntity
import app.exercise2.toLibraryExercise
import sync.MetaDataEntity
import app.plan2.PlanEntity
import app.plan2.toPlanEntity
import app.data.restday.RestDayEntity
import app.data.restday.toRestDayEntity as restDayEntity
import app.scenario.ScenarioTeaserEntity
import app.scenario.toScenarioTeaserEntity
import app.sync2.SectionedPageEntity
import app.sync2.toSectionedPageEntity
import app.tagging.TaggedItemEntity
import app.tagging.toTaggedItemEntity as taggedItemEntity
import app.teaser.db.TeaserEntity
import app.teaser.db.toTeaserEntity as teaserEntityItem
import documentcache.DocumentEntity as VersionedDocumentEntity
import versioneddocument.toVersionedDocumentEntity
import app.followalong.hero.VideoEntity
import app.followalong.hero.toVideoEntity as videoEntity
import collection2.CollectionEntity
import collection2.toCollectionEntity as collectionEntity
import contentful.workout.WorkoutFormatEntity
import contentful.workout.toWorkoutFormatEntity
import app.followalong.workouttype.WorkoutTypeEntity
import app.followalong.workouttype.toWorkoutType as workoutTypeEntity

/**
 * Keeps the content database and the overview helper for every call; the cleanup handler is only
 * used during construction and is not kept as a field.
 */
class ContentSyncer(
    private val contentRoomDatabase: ContentRoomDatabase,
    private val workoutOverviewHelper: WorkoutOverviewHelper,
    databaseCleanupHandler: DatabaseCleanupHandler,
) {
    init {
        // Runs once per instance, so old databases are cleaned up before the first syncEntries
        // call can touch the current one.
        databaseCleanupHandler.cleanUpAnyOldDatabases()
    }

    /**
     * Returns true when the batch was written and the token saved, and false when there was
     * nothing to apply; it is a suspend function, so it must be called from a coroutine.
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun syncEntries(
        items: ArrayList<ContentfulSimpleSyncItem>,
        deletedItems: ArrayList<String>,
        assets: ArrayList<ContentfulSimpleAsset>,
        deletedAssets: ArrayList<String>,
        isSyncNeeded: Boolean,
        nextSyncToken: String
    ): Boolean {
        // All four lists must be empty to skip, so a batch holding only deletions still goes
        // through the whole write path. Returning here also skips the clear below: with
        // isSyncNeeded set and an empty batch, the existing tables and stored token stay as they
        // are.
        if (items.isEmpty() &&
            deletedItems.isEmpty() &&
            assets.isEmpty() &&
            deletedAssets.isEmpty()
        ) {
            return false
        }

        // A full sync starts from an empty database
        if (isSyncNeeded) {
            // The clear runs before any mapping, so if a later step throws, this call does not
            // refill the cleared tables and no new token is saved.
            contentRoomDatabase.clearAllTables()
        }

        // There is one buffer per target table: secondary collects mapped entities to write, and
        // primary collects id strings to remove. Every buffer lives only for this call, so nothing
        // carries over between batches.
        val workoutTypes = DoubleBuffer<WorkoutTypeEntity>()
        val scenarioTeasers = DoubleBuffer<ScenarioTeaserEntity>()
        val collectionRails = DoubleBuffer<SectionEntry>()
        val athleteExercises = DoubleBuffer<WorkoutExerciseEntity>()
        val athleteWorkouts = DoubleBuffer<WorkoutEntity>()
        val videos = DoubleBuffer<VideoEntity>()
        val teasers = DoubleBuffer<TeaserEntity>()
        val authors = DoubleBuffer<AuthorEntity>()
        val communityWorkouts = DoubleBuffer<CommunityWorkoutEntity>()
        val rests = DoubleBuffer<RestDayEntity>()
        val libraryExercises = DoubleBuffer<LibraryExerciseEntity>()
        val equipmentFilters = DoubleBuffer<WorkoutEquipmentFilterEntity>()
        val equipment = DoubleBuffer<WorkoutEquipmentEntity>()
        val followAlongWorkouts = DoubleBuffer<FollowAlongWorkoutEntity>()
        val homes = DoubleBuffer<HomeEntity>()
        val plans = DoubleBuffer<PlanEntity>()
        val goals = DoubleBuffer<PlanGoalEntity>()
        val assetEntities = DoubleBuffer<AssetEntity>()
        val versionedDocuments = DoubleBuffer<VersionedDocumentEntity>()
        val sectionedPages = DoubleBuffer<SectionedPageEntity>()
        val workoutCollections = DoubleBuffer<CollectionEntity>()
        val taggedItems = DoubleBuffer<TaggedItemEntity>()
        val workoutFormats = DoubleBuffer<WorkoutFormatEntity>()
        // Collects one extra row for selected content types, keyed by the entity's id and the same
        // type string used in the when below, so those items also get a row in the metadata table.
        val editorialUpdateMetaData = DoubleBuffer<MetaDataEntity>()

        // The content type id picks the mapper; unknown types are skipped
        for (item in items) {
            // Each mapper returns null when it cannot build an entity, and ?.let drops that item
            // without error, so a malformed entry is simply absent from the batch. Example: a
            // "home" item whose mapper returns null adds nothing to homes.
            when (item.sys.contentTypeLink.target.id) {
                "versionedDocument" -> {
                    // Types whose branch adds no MetaDataEntity, such as this one, get no metadata
                    // row, yet their deleted ids still reach the metadata buffer's primary side.
                    item.toVersionedDocumentEntity()?.let {
                        versionedDocuments.secondary.add(it)
                    }
                }
                "equipmentFilter" -> {
                    item.toEquipmentFilterEntity()?.let { equipmentFilters.secondary.add(it) }
                }
                "collectionRail" -> {
                    item.collectionRailEntityItem()?.let {
                        collectionRails.secondary.add(it)
                    }
                }
                "drataVioWorkout" -> {
                    item.followAlongWorkoutEntityItem()?.let {
                        followAlongWorkouts.secondary.add(it)
                        // Metadata is added only after the mapper succeeds, so each metadata row
                        // written in this batch has a matching entity in the same batch.
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.id,
                                contentType = "drataVioWorkout"
                            )
                        )
                    }
                }
                "athleteWorkout" -> {
                    item.workoutEntityItem()?.let {
                        athleteWorkouts.secondary.add(it)
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.id,
                                contentType = "athleteWorkout"
                            )
                        )
                    }
                }
                "home" -> {
                    item.homeEntity()?.let { homes.secondary.add(it) }
                }
                "athleteExercise" -> {
                    item.workoutExerciseEntity()?.let {
                        athleteExercises.secondary.add(it)
                    }
                }
                "plan" -> {
                    item.toPlanEntity()?.let {
                        plans.secondary.add(it)
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.id,
                                contentType = "plan"
                            )
                        )
                    }
                }
                "goal" -> {
                    item.planGoalEntity()?.let {
                        goals.secondary.add(it)
                        // Goal entities expose planGoalId rather than id, so that field becomes
                        // the metadata contentId for this type.
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.planGoalId,
                                contentType = "goal"
                            )
                        )
                    }
                }
                "equipment" -> {
                    item.equipmentEntity()?.let { equipment.secondary.add(it) }
                }
                "rest" -> {
                    item.restDayEntity()?.let {
                        rests.secondary.add(it)
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.id,
                                contentType = "rest"
                            )
                        )
                    }
                }
                "dravaLio" -> {
                    item.toCommunityWorkout()?.let {
                        communityWorkouts.secondary.add(it)
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.id,
                                contentType = "dravaLio"
                            )
                        )
                    }
                }
                "author" -> {
                    item.authorEntityItem()?.let {
                        authors.secondary.add(it)
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.id,
                                contentType = "author"
                            )
                        )
                    }
                }
                "workoutCollection" -> {
                    item.collectionEntity()?.let {
                        workoutCollections.secondary.add(it)
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.id,
                                contentType = "workoutCollection"
                            )
                        )
                    }
                }
                "teaser" -> {
                    item.teaserEntityItem()?.let {
                        teasers.secondary.add(it)
                        editorialUpdateMetaData.secondary.add(
                            MetaDataEntity(
                                contentId = it.id,
                                contentType = "teaser"
                            )
                        )
                    }
                }
                "fendeNex" -> {
                    item.toSectionedPageEntity()?.let {
                        sectionedPages.secondary.add(it)
                    }
                }
                "video",
                "externalVideo" -> {
                    // "video" and "externalVideo" share one mapper and one table, so both kinds
                    // end up in the same buffer.
                    item.videoEntity()?.let {
                        videos.secondary.add(it)
                    }
                }
                "libraryExercise" -> {
                    item.toLibraryExercise()?.let { libraryExercises.secondary.add(it) }
                }
                "garvoVio" -> {
                    item.toScenarioTeaserEntity()?.let {
                        scenarioTeasers.secondary.add(it)
                    }
                }
                "workoutType" -> {
                    item.workoutTypeEntity()?.let {
                        workoutTypes.secondary.add(it)
                    }
                }
                "workoutFormat" -> {
                    item.toWorkoutFormatEntity()?.let {
                        workoutFormats.secondary.add(it)
                    }
                }
                "taggedItem" -> {
                    item.taggedItemEntity()?.let {
                        taggedItems.secondary.add(it)
                    }
                }
            }
        }

        // A deleted id is only a string with no content type, so the whole list is given to every
        // item buffer, metadata included. For example, one id in deletedItems is added to all 23
        // item buffers, whichever table actually holds it. Only the asset buffer is left out.
        workoutTypes.primary.addAll(deletedItems)
        athleteExercises.primary.addAll(deletedItems)
        authors.primary.addAll(deletedItems)
        taggedItems.primary.addAll(deletedItems)
        communityWorkouts.primary.addAll(deletedItems)
        athleteWorkouts.primary.addAll(deletedItems)
        collectionRails.primary.addAll(deletedItems)
        homes.primary.addAll(deletedItems)
        plans.primary.addAll(deletedItems)
        followAlongWorkouts.primary.addAll(deletedItems)
        goals.primary.addAll(deletedItems)
        equipment.primary.addAll(deletedItems)
        equipmentFilters.primary.addAll(deletedItems)
        videos.primary.addAll(deletedItems)
        workoutFormats.primary.addAll(deletedItems)
        sectionedPages.primary.addAll(deletedItems)
        teasers.primary.addAll(deletedItems)
        versionedDocuments.primary.addAll(deletedItems)
        libraryExercises.primary.addAll(deletedItems)
        workoutCollections.primary.addAll(deletedItems)
        rests.primary.addAll(deletedItems)
        editorialUpdateMetaData.primary.addAll(deletedItems)
        scenarioTeasers.primary.addAll(deletedItems)

        // Assets whose mapper returns null are dropped, the same way unmapped items are.
        val filteredAssets = assets.mapNotNull {
            it.toAssetEntity()
        }
        assetEntities.secondary.addAll(filteredAssets)

        // Asset deletions use their own id list; item deletions never reach the asset buffer, and
        // asset deletions never reach the item buffers.
        assetEntities.primary.addAll(deletedAssets)

        // Each DAO receives its whole buffer, additions and deletions together, and the calls run
        // one after another in this order. The method chosen per DAO (sync, syncIfChanged,
        // syncIfNotEmpty and so on) decides how that buffer is applied.
        with(contentRoomDatabase) {
            workoutTypeDao().syncIfChanged(workoutTypes)
            athleteExerciseDao().syncChanges(athleteExercises)
            authorDao().sync(authors)
            taggedItemDao().syncIfNotEmpty(taggedItems)
            assetDao().sync(assetEntities)

            communityWorkoutDao().sync(communityWorkouts)
            athleteWorkoutDao().syncChangesIfNeeded(athleteWorkouts)
            collectionRailDao().syncIfChanged(collectionRails)
            homeDao().sync(homes)
            planDao().syncChanges(plans)
            followAlongWorkoutDao().syncIfNotEmpty(followAlongWorkouts)
            goalDao().syncIfChanged(goals)
            equipmentDao().syncBatch(equipment)
            equipmentFilterDao().syncIfNotEmpty(equipmentFilters)
            videoDao().sync(videos)
            workoutFormatDao().syncIfChanged(workoutFormats)
            sectionedPageDao().syncIfNeeded(sectionedPages)
            teaserDao().sync(teasers)
            versionedDocumentDao().sync(versionedDocuments)
            libraryExerciseDao().syncIfNotEmpty(libraryExercises)
            workoutCollectionDao().syncIfChanged(workoutCollections)
            restDao().syncIfNeeded(rests)
            metaDataDao().syncIfNeeded(editorialUpdateMetaData)
            scenarioTeaserDao().sync(scenarioTeasers)
        }

        // Built after the table writes, from only the entities mapped in this batch plus every
        // deleted id. Only athlete, community and follow-along workouts feed the overviews;
        // changes to other content types do not.
        val workoutOverviews = workoutOverviewHelper.createWorkoutOverviews(
            athleteWorkouts.secondary,
            communityWorkouts.secondary,
            followAlongWorkouts.secondary,
            deletedItems
        )

        // Overviews are saved through their own DAO rather than through a buffer, and only after
        // every content table has been written.
        contentRoomDatabase.workoutOverviewDao().saveIfChanged(workoutOverviews)

        // Saved last, so the token advances only if every write above finished; an exception
        // anywhere earlier leaves the previous token in place for the next sync.
        contentRoomDatabase.syncTokenDao().saveToken(nextSyncToken)

        return true
    }
}
