/*
 * Builds explore rails, each a titled, styled row of content items, either from a list of
 * collection ids or from a sectioned page. For each section, retrieveRailContent looks up the
 * content type of every item id and calls getContent once per rail type to fetch matching items
 * from the content provider, then adds tagged items for all ids. orderByKeys then puts the items
 * back into the section's own id order. getSectionedRails passes a flag to the page lookup that is
 * true only when a current challenge exists.
 */
package explore.featured.domain

import app.explore.ExploreContentProvider
import app.onboarding.goals.GS66ChallengeRepository
import app.plan4.CollectionRailPreviewDataModel
import app.sectionedpage.SectionedPageDataRepositoryImpl
import app.sectionedpage.SectionedPageRepository
import collection.CollectionDataRepository
import collection.CollectionDataRepositoryImpl
import content.Content
import content.MetadataRepository
import content.MetadataRepositoryImpl
import content2.ContentRecord
import gs66.repository.GS66RepositoryImpl
import ui.helpers.filterByIds
import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType

class RailUseCase(
	private val exploreContentProvider: ExploreContentProvider,
	metadataRepository: MetadataRepositoryImpl,
	sectionedPageDataRepository: SectionedPageDataRepositoryImpl,
	collectionDataRepository: CollectionDataRepositoryImpl,
	gs66Repository: GS66RepositoryImpl
) {

	private val metadataRepository: MetadataRepository = metadataRepository
	private val sectionedPageDataRepository: SectionedPageRepository = sectionedPageDataRepository
	private val collectionDataRepository: CollectionDataRepository = collectionDataRepository
	private val gs66Repository: GS66ChallengeRepository = gs66Repository

	companion object {
		/**
		 * retrieveRailContent calls getContent once per entry, so a content type not listed here
		 * is never fetched by type.
		 */
		private val railTypes = listOf(
			"dravaLio",
			"drataVioWorkout",
			"athleteWorkout",
			"author",
			"plan",
			"goal",
			"teaser",
			"workoutCollection",
			"rest"
		)

		/**
		 * Keeps only items whose id is among the keys, in key order: items with ids b and a, and
		 * keys a, c, b, give a then b. Keys with no item are dropped; if two items share an id,
		 * the later one wins; a repeated key adds its item twice.
		 */
		private fun orderByKeys(items: List<ExploreItem>, keys: List<String>): ArrayList<ExploreItem> {
			val mapped = HashMap<String, ExploreItem>()
			items.forEach { mapped[it.id] = it }
			val result = ArrayList<ExploreItem>()
			keys.forEach { key: String ->
				mapped[key]?.let { result.add(it) }
			}
			return result
		}
	}

	suspend fun buildRailsFromSections(collectionIds: List<String>, contentRecords: List<ContentRecord>): List<ExploreRail> {
		val rails = ArrayList<ExploreRail>()
		for (section: CollectionRailPreviewDataModel in collectionDataRepository.getCollectionRails(collectionIds)) {
			val items = retrieveRailContent(section.itemsIds, section.style, contentRecords)
			// Items come back grouped by content type, so they are reordered to match
			// section.itemsIds.
			rails.add(ExploreRail(section.id, section.title, section.style, orderByKeys(items, section.itemsIds)))
		}
		// The finished rails are passed through filterByIds with the requested collection ids and
		// a new PageAdapter.
		return rails.filterByIds(collectionIds, PageAdapter())
	}

	suspend fun getContent(contents: List<Content>, type: ContentType, contentType: String, contentRecords: List<ContentRecord>): List<ExploreItem> {
		// Collects the ids whose looked-up content type equals contentType; the provider is not
		// called when none match.
		val items = ArrayList<String>()
		for (c:Content in contents) {
			if (c.contentType == contentType) {
				items.add(c.id)
			}
		}
		if (items.isEmpty()) return emptyList()
		// Both workout types share getWorkouts, and any string without a branch yields an empty
		// list. The type argument is passed on only by the taggedItem branch.
		return when (contentType) {
			"author" -> {
				exploreContentProvider.getAuthors(items, null, null, contentRecords)
			}
			"teaser" -> {
				exploreContentProvider.getTeasers(items, null)
			}
			"plan" -> {
				exploreContentProvider.getPlans(items, null, contentRecords)
			}
			"goal" -> {
				exploreContentProvider.getGoals(items, null, contentRecords)
			}
			"workoutCollection" -> {
				exploreContentProvider.getWorkoutCollections(items, null)
			}
			"athleteWorkout", "drataVioWorkout" -> {
				exploreContentProvider.getWorkouts(items, null, contentRecords)
			}
			"dravaLio" -> {
				exploreContentProvider.getCommunityWorkouts(items, null, contentRecords)
			}
			"rest" -> {
				exploreContentProvider.getRestDays(items, null)
			}
			"taggedItem" -> {
				exploreContentProvider.getTaggedItems(items, type, contentRecords)
			}
			else -> {
				emptyList()
			}
		}
	}

	suspend fun getSectionedRails(sectionedPageId: String, contentRecords: List<ContentRecord>): List<ExploreRail> {
		// The result depends on whether a current challenge exists, not on its details.
		val isGs66Enabled = gs66Repository.getCurrentChallenge() != null
		// A missing page or a page with null sections yields no rails rather than an error.
		val sectionedPage = sectionedPageDataRepository.getSectionedPage(sectionedPageId, isGs66Enabled)
			?: return emptyList()
		val sectionedPageSections = sectionedPage.sections ?: return emptyList()
		val rails = ArrayList<ExploreRail>()
		for (section :CollectionRailPreviewDataModel in sectionedPageSections) {
			val contents = retrieveRailContent(section.itemsIds, section.style, contentRecords)
			rails.add(ExploreRail(section.id, section.title, section.style, orderByKeys(contents, section.itemsIds)))
		}
		return rails
	}

	suspend fun retrieveRailContent(itemIds: List<String>, type: ContentType, contentRecords: List<ContentRecord>): List<ExploreItem> {
		val items = ArrayList<ExploreItem>()
		// A null lookup result is treated as empty, so then only tagged items can be found.
		val contents = metadataRepository.getIdAndContentType(itemIds)
		for (contentType:String in railTypes) {
			items.addAll(getContent(contents ?: emptyList(), type, contentType, contentRecords))
		}
		// tagged items are not among the rail types, so they are fetched for all ids separately
		items.addAll(exploreContentProvider.getTaggedItems(itemIds, type, contentRecords))
		return items
	}

	/** The workout format of an athlete workout, which decides the screen it opens. */
	suspend fun getDestination(contentId: String): app.workout2.ContentType =
		exploreContentProvider.getWorkoutFormat(contentId)
}
