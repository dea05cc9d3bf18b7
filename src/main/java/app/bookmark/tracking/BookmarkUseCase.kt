package app.bookmark.tracking

import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import app.bookmark.BookmarkRepository
import app.bookmark.BookmarkRepositoryImpl
import app.workout.search.WorkoutOverviewDataRepositoryImpl
import app.workout.search.WorkoutOverviewRepository
import bookmark.BookmarkListDataModel
import content.MetadataRepository
import content.MetadataRepositoryImpl
import content2.ContentRecord
import contentful.sync.plan.PlanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import ui.helpers.filterByIds

class BookmarkUseCase(
    bookmarkRepository: BookmarkRepositoryImpl,
    workoutOverviewDataRepository: WorkoutOverviewDataRepositoryImpl,
    authorDataRepository: AuthorDataRepositoryImpl,
    planDataRepository: PlanRepository,
    ioDispatcher: CoroutineDispatcher,
    metadataRepository: MetadataRepositoryImpl
) {
    /**
     * The constructor takes concrete implementations, but only their interfaces are used from here
     * on.
     */
    val bookmarkRepository: BookmarkRepository = bookmarkRepository
    private val workoutOverviewDataRepository: WorkoutOverviewRepository = workoutOverviewDataRepository
    private val authorDataRepository: AuthorDataRepository = authorDataRepository
    private val planDataRepository: PlanRepository = planDataRepository
    val ioDispatcher: CoroutineDispatcher = ioDispatcher
    private val metadataRepository: MetadataRepository = metadataRepository

    companion object {
        val BOOKMARK_TYPES = listOf(
            "athleteWorkout",
            "drataVioWorkout",
            "dravaLio",
            "plan",
            "author"
        )
    }

    /**
     * Returns a flow of bookmarked content grouped by content type.
     * Data in each type is sorted by most recently bookmarked.
     * If any contents have been deleted or made draft, it is not included in the others emissions.
     */
    fun observeBookmarks(): Flow<BookmarkListDataModel> = bookmarkRepository.observeBookmarkedItems()
        .distinctUntilChanged(BookmarkEqualityPolicy())
        .flatMapLatest { BookmarkRecords ->
            fetchBookmarkContent(BookmarkRecords)
                .flowOn(ioDispatcher)           // the content is fetched on the io dispatcher; however, flow collection will be performed by the caller
        }

    /** The bookmark records as they change, unfiltered. */
    fun getBookmarks(): Flow<List<ContentRecord>> = bookmarkRepository.observeBookmarkedItems()

    fun close() {
        bookmarkRepository.close()
    }

    /**
     * Gets details of bookmarked contents and emits their details in different sections
     */
    private fun fetchBookmarkContent(bookmarks: List<ContentRecord>): Flow<BookmarkListDataModel> = flow {
        val bookmarkAuthorItemsId = mutableListOf<String>()
        val bookmarkPlanItemsId = mutableListOf<String>()
        // Only the three workout types go into this group; a record with a type not checked here
        // ends up in no list and is never cleaned up.
        val bookmarkedWorkouts =
            bookmarks
                .filter {
                "athleteWorkout" == it.contentType ||
                    "drataVioWorkout" == it.contentType ||
                    "dravaLio" == it.contentType
            }
                .sortedWith(AthleteWorkoutComparator())
        val bookmarkedWorkoutIds = bookmarkedWorkouts.map { it.contentId }

        bookmarks
            .filter { "author" == it.contentType }
            .sortedWith(AuthorComparator())
            .mapTo(bookmarkAuthorItemsId) {
                it.contentId
            }
        bookmarks
            .filter { "plan" == it.contentType }
            .sortedWith(PlanComparator())
            .mapTo(bookmarkPlanItemsId) {
                it.contentId
            }

        // The ids are passed in newest-first order.
        val bookmarkWorkoutItems = workoutOverviewDataRepository
            .getWorkoutsForAllTypes(bookmarkedWorkoutIds)
            .filterByIds(bookmarkedWorkoutIds) { it.id }

        val bookmarkAuthorOverviewItems = authorDataRepository
            .getAuthorsAndImages(bookmarkAuthorItemsId)
            .filterByIds(bookmarkAuthorItemsId) { it.id }

        val bookmarkPlanOverviewItems = planDataRepository
            .getPlanPreviews(bookmarkPlanItemsId)
            .filterByIds(bookmarkPlanItemsId) { it.id }

        val dataBookmarkList = BookmarkListDataModel(
            workouts = bookmarkWorkoutItems,
            authors = bookmarkAuthorOverviewItems,
            plans = bookmarkPlanOverviewItems
        )
        // The list is emitted before the deletes so the caller sees results without waiting on
        // them. If a delete makes the upstream emit, flatMapLatest cancels this block and any
        // remaining deletes are skipped for this run.
        emit(dataBookmarkList)

        // Get the bookmark Ids whose content was not returned and clean-up those bookmarks
        val emittedBookMarkWorkoutIds = bookmarkedWorkoutIds.minus(bookmarkWorkoutItems.map { it.id })
        // Full records are kept for workouts because the delete needs each one's own type, which
        // can be any of the three workout types.
        val emittedBookmarkWorkouts = bookmarkedWorkouts.filter { emittedBookMarkWorkoutIds.contains(it.contentId) }
        // Plans and authors share one type each, so their ids alone are enough for the delete.
        val emittedBookmarkPlanIds = bookmarkPlanItemsId.minus(bookmarkPlanOverviewItems.map { it.id })
        val emittedBookmarkAuthorIds = bookmarkAuthorItemsId.minus(bookmarkAuthorOverviewItems.map { it.id })

        emittedBookmarkWorkouts.forEach { record ->
            updateBookmark(record.contentId, record.contentType)
        }
        emittedBookmarkPlanIds.forEach {
            updateBookmark(it, "plan")
        }
        emittedBookmarkAuthorIds.forEach {
            updateBookmark(it, "author")
        }
    }

    /**
     * Adds the content to the bookmarks, or removes it when it is already there. Returns whether
     * it is bookmarked afterwards.
     */
    suspend fun toggleBookmark(contentId: String, contentType: String): Boolean {
        val bookmarked = bookmarkRepository.observeBookmarkedItems().first()
            .any { it.contentId == contentId && it.contentType == contentType }
        return if (bookmarked) {
            bookmarkRepository.deleteBookmarkItem(contentId, contentType)
            false
        } else {
            bookmarkRepository.saveBookmarkedItem(contentId, contentType)
        }
    }

    /**
     * This goes through deleteBookmarkItem, not the soft-delete path used by softDelete.
     */
    suspend fun updateBookmark(contentId: String, contentType: String) {
        bookmarkRepository.deleteBookmarkItem(contentId, contentType)
    }

    /**
     * Clean up any soft-delete bookmarks, because there is no need to track them further
     */
    suspend fun cleanSoftDeleteItems() {
        // The cleanup runs on the io dispatcher whatever context the caller is in.
        withContext(ioDispatcher) {
            bookmarkRepository.clearSoftDeletedBookmarks()
        }
    }

    /**
     * Observe the existence of the content identifier in the bookmark list. Will only emit non-removed bookmarks.
     */
    fun observeContentInBookmarks(contentId: String, contentType: String): Flow<Boolean> {
        return bookmarkRepository.observeBookmarkedItems()
            .distinctUntilChanged(BookmarkEqualityPolicy())
            .flatMapLatest { list ->
                flowOf(
                    list.find {
                        // A match needs both id and type, so the same id under another type gives
                        // false.
                        it.contentId == contentId && it.contentType == contentType
                    } != null
                )
            }
    }

    /**
     * Delete a bookmark from the list
     * Can be undone by calling [undoSoftDelete] before [cleanSoftDeleteItems] is called again
     * Is effectively a hard delete after [cleanSoftDeleteItems], until then it can be soft-undone
     */
    suspend fun softDelete(itemId: String) {
        withContext(ioDispatcher) {
            bookmarkRepository.softDeleteBookmarkItem(
                itemId,
                metadataRepository.getContentType(itemId) ?: "athleteWorkout"
            )
        }
    }

    /**
     * Undoes the soft removal, putting the item back into the list
     */
    suspend fun undoSoftDelete(itemId: String) {
        // This uses the same type fallback as softDelete so the record is put back under the type
        // it was removed with.
        bookmarkRepository.replaceBookmarkItem(
            itemId,
            metadataRepository.getContentType(itemId) ?: "athleteWorkout"
        )
    }

    /**
     * Comparator for [ContentRecord] objects; ensures athlete workouts are ordered correctly
     */
    private class AthleteWorkoutComparator : Comparator<ContentRecord>{
        override fun compare(firstItem: ContentRecord, secondItem: ContentRecord): Int {
            // Arguments are swapped so the newest dateAdded sorts first; compareValues ranks null
            // below any value, so records without a date go last.
            return compareValues(secondItem.dateAdded, firstItem.dateAdded)
        }
    }

    /**
     * Comparator for [ContentRecord] objects; ensures authors are ordered correctly
     */
    private class AuthorComparator: Comparator<ContentRecord>{
        override fun compare(firstItem: ContentRecord, secondItem: ContentRecord): Int {
            // Same newest-first order as the workout comparator, with undated records last.
            return compareValues(secondItem.dateAdded, firstItem.dateAdded)
        }
    }

    /**
     * Comparator for [ContentRecord] objects; ensures plans are ordered correctly
     */
    private class PlanComparator: Comparator<ContentRecord>{
        override fun compare(firstItem: ContentRecord, secondItem: ContentRecord): Int {
            // Same newest-first order as the workout comparator, with undated records last.
            return compareValues(secondItem.dateAdded, firstItem.dateAdded)
        }
    }
}
