/*
 * Builds lists of ExploreItem from several content repositories, with one getter per content type.
 * Each getter takes ids from the tagged items whose content type string matches its own, or from
 * the ids argument when no tagged list is given. It then loads records from its repository and
 * maps each one to an ExploreItem. Some getters also mark an item bookmarked when a ContentRecord
 * with the same type string and id exists. getTaggedItems fetches the tagged items once and runs
 * eight getters over them, appending their results in a fixed order. The gender resolved at
 * construction is shared with teaser conversion.
 */
package app.explore

import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import app.collections.toTeaserDomainModel
import app.collections.CollectionTeaserDomainModel as TeaserType
import app.plan4.TaggedItemDataModel
import app.goal.Gender2
import app.plan.goals.repository.PlanGoalsDataRepositoryImpl
import app.plan.goals.repository.PlanGoalsRepository as PlanGoalsDataRepository
import app.restday.RestDayDataRepository
import app.restday.RestDayDataRepositoryImpl
import app.teasers.TeasersDataRepository
import app.teasers.TeasersDataRepositoryImpl
import app.workout2.ContentType as WorkoutType
import app.workout.search.WorkoutOverviewRepository
import app.workout.search.WorkoutOverviewDataRepositoryImpl
import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType
import collection.CollectionDataRepository
import collection.CollectionDataRepositoryImpl
import contentful.sync.plan.PlanDataRepositoryImpl
import contentful.sync.plan.PlanRepository
import contentful.sync.taggeditem.TaggedItemDataRepository
import contentful.sync.taggeditem.TaggedItemDataRepositoryImpl
import content2.ContentRecord
import data.communityworkout.CommunityWorkoutDataRepositoryImpl
import data.communityworkout.CommunityWorkoutRepository
import explore.featured.domain.ExploreItem
import explore.featured.domain.toExploreItem
import explore.featured.domain.withOverrides
import java.net.URL
import repository.UserSettingRepository

/**
 * Takes concrete repository implementations and stores each one in a field typed as its interface,
 * so the methods below use only interface members.
 */
class ExploreContentProvider(
    authorDataRepository: AuthorDataRepositoryImpl,
    planDataRepository: PlanDataRepositoryImpl,
    collectionDataRepository: CollectionDataRepositoryImpl,
    restDayDataRepository: RestDayDataRepositoryImpl,
    planGoalsDataRepository: PlanGoalsDataRepositoryImpl,
    teasersDataRepository: TeasersDataRepositoryImpl,
    communityWorkoutDataRepository: CommunityWorkoutDataRepositoryImpl,
    workoutOverviewDataRepository: WorkoutOverviewDataRepositoryImpl,
    taggedItemDataRepository: TaggedItemDataRepositoryImpl,
    userSettingRepository: UserSettingRepository
) {
    private val authorDataRepository: AuthorDataRepository = authorDataRepository
    private val planDataRepository: PlanRepository = planDataRepository
    private val collectionDataRepository: CollectionDataRepository = collectionDataRepository
    private val restDayDataRepository: RestDayDataRepository = restDayDataRepository
    private val planGoalsDataRepository: PlanGoalsDataRepository = planGoalsDataRepository
    private val teasersDataRepository: TeasersDataRepository = teasersDataRepository
    private val communityWorkoutDataRepository: CommunityWorkoutRepository =
        communityWorkoutDataRepository
    private val workoutOverviewDataRepository: WorkoutOverviewRepository =
        workoutOverviewDataRepository
    private val taggedItemDataRepository: TaggedItemDataRepository = taggedItemDataRepository
    private val userSettingRepository: UserSettingRepository = userSettingRepository
    /**
     * Resolved once when the object is built, so a later change to the media gender setting is not
     * seen by this instance. first throws NoSuchElementException when no Gender2 entry has a
     * matching value, and construction then fails.
     */
    private val gender: Gender2 = Gender2.entries.first { it.value == userSettingRepository.getMediaGender().value }

    suspend fun getAuthors(
        ids: List<String>,
        taggedItemDataModel: List<TaggedItemDataModel>?,
        contentType: ContentType? = null,
        contentRecordList: List<ContentRecord>
    ): List<ExploreItem> {
        // Collects the ids of content records of type "author". An author is marked bookmarked
        // when its id appears here; contains scans this list once per loaded author.
        val contentRecordIds =
            contentRecordList.filter { it.contentType == "author" }
                .map { it.contentId }
        // Tagged items decide which ids are loaded; the given ids are used only without them
        val taggedItemIds = taggedItemDataModel?.filter { it.contentType == "author" }
            ?.map { it.itemId } ?: ids
        // If taggedItemDataModel is non-null but holds no "author" entries, taggedItemIds becomes
        // an empty list rather than ids. For example, a tagged list holding only plans passes an
        // empty id list here.
        return authorDataRepository.getAuthorsAndImages(taggedItemIds).map {
            val isInContentRecord = contentRecordIds.contains(it.id)
            // Matches on itemId alone, not on content type. When several tagged items share an id,
            // the first in the list is used, and the result is null when none match.
            val taggedItem = taggedItemDataModel?.find { model -> model.itemId == it.id }
            // Single items show the hero image
            val url =
                if (contentType == ContentType.SingleItem) it.heroImage else it.image
            // tag is copied from the matched tagged item, and withOverrides receives that same
            // item, which may be null.
            ExploreItem(
                id = it.id,
                contentId = it.id,
                name = it.name,
                imageUrl = url,
                author = it.name,
                contentType = "author",
                tag = taggedItem?.tag,
                subtitle = it.summary,
                isBookmarked = isInContentRecord
            ).withOverrides(override = taggedItem)
        }
    }

    /**
     * Takes no content records, so collections are never bookmarked; isBookmarked is always false.
     */
    suspend fun getWorkoutCollections(
        ids: List<String>,
        taggedItemDataModel: List<TaggedItemDataModel>?
    ): List<ExploreItem> {
        val taggedItemIds =
            taggedItemDataModel?.filter { it.contentType == "workoutCollection" }?.map { it.itemId }
                ?: ids
        return collectionDataRepository.getCollectionAndImages(taggedItemIds).map {
            val taggedItem = taggedItemDataModel?.find { model -> model.itemId == it.id }
            ExploreItem(
                id = it.id,
                contentId = it.id,
                name = it.name,
                imageUrl = it.image,
                contentType = "workoutCollection",
                tag = taggedItem?.tag,
                isBookmarked = false
            ).withOverrides(override = taggedItem)
        }
    }


    /**
     * The type string "dravaLio" is used in three places: to pick tagged ids, to pick content
     * records and as the contentType of each item.
     */
    suspend fun getCommunityWorkouts(
        ids: List<String>,
        taggedItemDataModel: List<TaggedItemDataModel>?,
        contentRecordList: List<ContentRecord>
    ): List<ExploreItem> {
        val taggedItemIds =
            taggedItemDataModel?.filter { it.contentType == "dravaLio" }?.map { it.itemId }
                ?: ids
        val contentRecordIds =
            contentRecordList.filter { it.contentType == "dravaLio" }
                .map { it.contentId }
        return communityWorkoutDataRepository.getAllWorkouts(taggedItemIds).map {
            val isInContentRecord = contentRecordIds.contains(it.id)
            val taggedItem = taggedItemDataModel?.find { model -> model.itemId == it.id }
            ExploreItem(
                id = it.id,
                contentId = it.id,
                name = it.name,
                imageUrl = URL(it.imageUrl),
                author = it.authorName,
                contentType = "dravaLio",
                tag = taggedItem?.tag,
                duration = it.duration,
                level = it.level,
                isBookmarked = isInContentRecord
            ).withOverrides(override = taggedItem)
        }
    }

    /**
     * Goals are bookmarked from "goal" content records, and the item name comes from the goal's
     * title.
     */
    suspend fun getGoals(
        ids: List<String>,
        taggedItemDataModel: List<TaggedItemDataModel>?,
        contentRecordList: List<ContentRecord>
    ): List<ExploreItem> {
        val taggedItemIds =
            taggedItemDataModel?.filter { it.contentType == "goal" }?.map { it.itemId } ?: ids
        val contentRecordIds =
            contentRecordList.filter { it.contentType == "goal" }
                .map { it.contentId }

        // As in the other getters, a non-null tagged list with no "goal" entries yields an empty
        // id list, not ids.
        return planGoalsDataRepository.getPlanGoals(taggedItemIds).map {
            val isInContentRecord = contentRecordIds.contains(it.id)
            val taggedItem = taggedItemDataModel?.find { model -> model.itemId == it.id }
            ExploreItem(
                id = it.id,
                contentId = it.id,
                name = it.title,
                imageUrl = it.imageUrl,
                contentType = "goal",
                tag = taggedItem?.tag,
                isBookmarked = isInContentRecord
            ).withOverrides(override = taggedItem)
        }
    }

    suspend fun getPlans(
        ids: List<String>,
        taggedItemDataModel: List<TaggedItemDataModel>?,
        contentRecordList: List<ContentRecord>
    ): List<ExploreItem> {
        val contentRecordIds =
            contentRecordList.filter { it.contentType == "plan" }
                .map { it.contentId }
        val taggedItemIds =
            taggedItemDataModel?.filter { it.contentType == "plan" }?.map { it.itemId } ?: ids
        return planDataRepository.getPlanPreviews(taggedItemIds).map { plan ->
            val isInContentRecord: Boolean = contentRecordIds.contains(plan.id)
            val taggedItem = taggedItemDataModel?.find { model -> model.itemId == plan.id }
            // Plans are converted by toExploreItem, which also receives the author repository. The
            // tagged item goes in as tagOverride instead of through withOverrides.
            plan.toExploreItem(
                authorDataRepository,
                tagOverride = taggedItem,
                isBookmarked = isInContentRecord
            )
        }
    }

    /**
     * Rest days are never bookmarked and take no content records.
     */
    suspend fun getRestDays(
        ids: List<String>,
        taggedItemDataModel: List<TaggedItemDataModel>?
    ): List<ExploreItem> {
        val taggedItemIds =
            taggedItemDataModel?.filter { it.contentType == "rest" }?.map { it.itemId } ?: ids
        return restDayDataRepository.getRestDays(taggedItemIds).map {
            val taggedItem = taggedItemDataModel?.find { model -> model.itemId == it.id }
            // The rest day's own tag becomes the subtitle, falling back to "Rest Day" when it is
            // null. The item's tag field still comes only from the tagged item.
            val dayTitle = it.tag ?: "Rest Day"
            ExploreItem(
                id = it.id,
                contentId = it.id,
                name = it.name,
                imageUrl = it.imageUrl,
                contentType = "rest",
                tag = taggedItem?.tag,
                isBookmarked = false,
                author = it.name,
                subtitle = dayTitle,
            ).withOverrides(override = taggedItem)
        }
    }

    suspend fun getTeasers(
        ids: List<String>,
        taggedItemDataModel: List<TaggedItemDataModel>?
    ): List<ExploreItem> {
        val taggedItemIds =
            taggedItemDataModel?.filter { it.contentType == "teaser" }?.map { it.itemId } ?: ids
        return teasersDataRepository.getTeasers(taggedItemIds).map { collection ->
            val taggedItem = taggedItemDataModel?.find { model -> model.itemId == collection.id }
            // Conversion uses the gender fixed at construction; image, caption and showCtaButton
            // are read from the result.
            val teaserType: TeaserType =
                collection.toTeaserDomainModel(gender)
            ExploreItem(
                id = collection.id,
                contentId = collection.id,
                name = collection.title.orEmpty(),
                imageUrl = URL(teaserType.image),
                contentType = "teaser",
                tag = taggedItem?.tag,
                subtitle = collection.subtitle,
                action = teaserType.caption,
                showCtaButton = teaserType.showCtaButton,
            ).withOverrides(override = taggedItem)
        }
    }


    /**
     * Asks for a single workout and takes the type of the first result. When the repository
     * returns nothing, the result falls back to WorkoutType.SetsAndReps.
     */
    suspend fun getWorkoutFormat(workoutId: String): WorkoutType {
        return workoutOverviewDataRepository.getWorkoutsForAllTypes(listOf(workoutId))
            .firstOrNull()?.workoutType
            ?: WorkoutType.SetsAndReps
    }


    suspend fun getWorkouts(
        ids: List<String>,
        taggedItemDataModel: List<TaggedItemDataModel>?,
        contentRecordList: List<ContentRecord>
    ): List<ExploreItem> {
        // Two type strings are accepted here. For example, tagged items (athleteWorkout, a),
        // (drataVioWorkout, b) and (plan, c) give the ids [a, b].
        val taggedItemIds =
            taggedItemDataModel?.filter { it.contentType == "athleteWorkout" || it.contentType == "drataVioWorkout" }?.map { it.itemId }
                ?: ids
        // Content records of either workout type count as bookmarks, so a record stored under one
        // string also marks a workout loaded under the other.
        val contentRecordIds =
            contentRecordList.filter { it.contentType == "athleteWorkout" || it.contentType == "drataVioWorkout" }
                .map { it.contentId }
        return workoutOverviewDataRepository.getWorkoutsForAllTypes(taggedItemIds).map {
            val isInContentRecord = contentRecordIds.contains(it.id)
            val taggedItem = taggedItemDataModel?.find { model -> model.itemId == it.id }
            // As with plans, conversion goes through toExploreItem with tagOverride rather than
            // through withOverrides.
            it.toExploreItem(
                authorDataRepository,
                tagOverride = taggedItem,
                isBookmarked = isInContentRecord
            )
        }
    }


    /**
     * ids here are passed to the tagged item repository; the getters below receive empty id lists.
     * If getTaggedItems returns null, each getter falls back to that empty list.
     */
    suspend fun getTaggedItems(
        ids: List<String>,
        contentType: ContentType? = null,
        contentRecordList: List<ContentRecord>,
    ): List<ExploreItem> {
        // Loaded once and shared by every getter. Each getter filters it by its own type string,
        // so a tagged item whose type matches none of them produces no item.
        val taggedItemDataModel: List<TaggedItemDataModel>? =
            taggedItemDataRepository.getTaggedItems(ids)

        // The getters run one after another, and results are appended in this order: authors,
        // plans, collections, rest days, goals, teasers, community workouts and workouts. An
        // exception in any getter discards everything built so far.
        return mutableListOf<ExploreItem>().apply {
            addAll(
                getAuthors(
                    emptyList(),
                    taggedItemDataModel,
                    contentType = contentType, contentRecordList = contentRecordList
                )
            )
            addAll(getPlans(emptyList(), taggedItemDataModel, contentRecordList))
            addAll(getWorkoutCollections(emptyList(), taggedItemDataModel))
            addAll(getRestDays(emptyList(), taggedItemDataModel))
            addAll(getGoals(emptyList(), taggedItemDataModel, contentRecordList))
            addAll(getTeasers(emptyList(), taggedItemDataModel))
            addAll(getCommunityWorkouts(emptyList(), taggedItemDataModel, contentRecordList))
            addAll(getWorkouts(emptyList(), taggedItemDataModel, contentRecordList))
        }
    }
}
