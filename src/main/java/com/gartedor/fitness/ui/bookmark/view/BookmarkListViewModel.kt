/*
 * Turns the stored bookmark data model into the flat list of headers and items that the bookmark
 * screen shows, and keeps each section's expanded or collapsed choice across rebuilds.
 * publishSections builds workout, plan and author items, puts a header before each non-empty
 * section, and caps a section at three items unless it is expanded. Each section's state comes
 * from resolveExpandState, which prefers an explicit state, then the stored expansion, then the
 * header in the content currently shown. Toggling a header needs sections to be set first,
 * rebuilds through publishSections, and emits a show-more event when a section opens.
 */
package com.gartedor.fitness.ui.bookmark.view

import analytics.EventTracker
import androidx.lifecycle.viewModelScope
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.bookmark2.BookmarkListInitCoroutine
import app.bookmark2.BookmarkSoftDeleteDataModel
import app.events3.BaseViewModel
import app.resources.AndroidStringProvider
import bookmark.BookmarkItem
import bookmark.BookmarkListDataModel
import bookmark.BookmarkType
import bookmark.ExpandedState
import com.gartedor.fitness.R
import kotlinx.coroutines.launch

class BookmarkListViewModel(
    val bookmarkUseCase: BookmarkUseCase,
    val analyticsProvider: EventTracker,
    private val resourcesHelper: AndroidStringProvider,
    val bookmarkTrackingUseCase: BookmarkTrackingUseCase
) : BaseViewModel<BookmarkViewState, BookmarkListEvent>(BookmarkViewState.Loading) {
    /**
     * Null until data has arrived; onHeaderToggled does nothing while it is null.
     */
    var sections: BookmarkListDataModel? = null
    val bookmarkListData: BookmarkListDataModel? get() = sections
    /**
     * When its headerType matches a section being rebuilt without an explicit state, its
     * headerExpandedState is used ahead of the content currently shown.
     */
    var expansion: BookmarkSoftDeleteDataModel? = null

    init {
        // Each emission replaces the stored lists and rebuilds the screen (or shows the empty
        // state); observeBookmarks collects them.
        viewModelScope.launch {
            observeBookmarks(this@BookmarkListViewModel)
        }
    }

    override fun onCleared() {
        bookmarkUseCase.close()
        super.onCleared()
    }

    /**
     * The list itself is observed from init; loading the screen clears the items a previous visit
     * left soft-deleted.
     */
    fun loadBookmarks() {
        viewModelScope.launch { BookmarkListInitCoroutine(this@BookmarkListViewModel).run() }
    }

    /** The expanded state the shown content gives the section of this type. */
    fun findHeaderState(viewState: BookmarkViewState.Content, type: BookmarkType): ExpandedState =
        viewState.findHeaderState(type)

    fun onHeaderToggled(headerItem: BookmarkItem.Header) {
        val sections = sections ?: return
        // Flips the clicked header: COLLAPSED becomes EXPANDED and EXPANDED becomes COLLAPSED,
        // while NOT_REQUIRED stays as it is.
        val headerExpansion = when (headerItem.expandedState) {
            ExpandedState.COLLAPSED -> ExpandedState.EXPANDED
            ExpandedState.EXPANDED -> ExpandedState.COLLAPSED
            ExpandedState.NOT_REQUIRED -> ExpandedState.NOT_REQUIRED
        }

        // Only the clicked section gets an explicit state. The other two pass null and so keep
        // their state through resolveExpandState.
        when (headerItem.type) {
            BookmarkType.WORKOUT -> publishSections(
                sections = sections,
                workoutsExpansion = headerExpansion
            )

            BookmarkType.PLAN -> publishSections(
                sections = sections,
                plansExpansion = headerExpansion
            )

            BookmarkType.AUTHOR -> publishSections(
                sections = sections,
                authorsExpansion = headerExpansion
            )
        }
        // The event is sent only when a section opens, after the new content is set, and carries
        // the header id, which is the section type name.
        if (headerExpansion == ExpandedState.EXPANDED) {
            emitEvent(BookmarkListEvent.OnShowMoreRequested(headerItem.id))
        }
    }

    fun publishSections(
        sections: BookmarkListDataModel,
        workoutsExpansion: ExpandedState? = null,
        plansExpansion: ExpandedState? = null,
        authorsExpansion: ExpandedState? = null
    ) {
        val workouts = sections.workouts
        val plans = sections.plans
        val authors = sections.authors
        // The count passed is the full size of the section, not the number of items shown, so the
        // toggle depends on how many bookmarks exist.
        val workoutsExpandedState = resolveExpandState(
            count = workouts.size,
            expandedState = workoutsExpansion,
            type = BookmarkType.WORKOUT
        )
        val plansExpandedState = resolveExpandState(
            count = plans.size,
            expandedState = plansExpansion,
            type = BookmarkType.PLAN
        )
        val authorsExtandedState = resolveExpandState(
            count = authors.size,
            expandedState = authorsExpansion,
            type = BookmarkType.AUTHOR
        )

        // A null duration counts as 0 and shows a dash; a duration of 45 gives the minutes plural
        // formatted with 45.
        val workoutItems = workouts.map { workout ->
            val duration = workout.duration ?: 0
            BookmarkItem.Workout(
                thumbnailImageUrl = workout.imageUrl,
                title = workout.name,
                subtitle = if (duration == 0) {
                    "-"
                } else {
                    resourcesHelper.getQuantityString(
                        R.plurals.minutes,
                        duration,
                        duration
                    )
                },
                subtitle2 = workout.typeName,
                id = workout.id,
                workoutType = workout.workoutType
            )
        }
        // Zero days shows a dash, and so does a plan with no goal.
        val planItems = plans.map { plan ->
            val numberPeriod = plan.numberOfDays
            BookmarkItem.Plan(
                title = plan.name,
                subtitle = if (numberPeriod == 0) {
                    "-"
                } else {
                    resourcesHelper.getQuantityString(
                        R.plurals.days,
                        numberPeriod,
                        numberPeriod
                    )
                },
                subtitle2 = plan.goal?.title
                    ?: "-",
                thumbnailImageUrl = plan.image.toString(),
                id = plan.id
            )
        }
        // Only the first specialism is kept, or null when there are none; the adapter then shows
        // the author type instead.
        val authorItems = authors.map { author ->
            BookmarkItem.Author(
                authorType = author.authorType,
                thumbnailImageUrl = author.image.toString(),
                title = author.name,
                id = author.id,
                specialism = author.specialisms.firstOrNull()
            )
        }

        // Sections go in a fixed order: workouts, plans, authors. An empty section adds neither
        // header nor items. For example, 5 collapsed workouts give a header built with 5 and the
        // first 3 workouts, while expanded they give all 5. With 2 plans the state is
        // NOT_REQUIRED, and take(3) keeps both.
        val bookmarks = mutableListOf<BookmarkItem>()
        if (workoutItems.isNotEmpty()) {
            bookmarks += BookmarkItem.Header(
                expandedState = workoutsExpandedState,
                type = BookmarkType.WORKOUT,
                title = resourcesHelper.getStringWithIntArg(
                    R.string.workouts,
                    workouts.size
                ),
                id = BookmarkType.WORKOUT.name
            )
            bookmarks += workoutItems.take(
                n = if (workoutsExpandedState == ExpandedState.EXPANDED) workoutItems.size else BookmarkSectionSize
            )
        }
        if (planItems.isNotEmpty()) {
            bookmarks += BookmarkItem.Header(
                expandedState = plansExpandedState,
                type = BookmarkType.PLAN,
                title = resourcesHelper.getStringWithIntArg(
                    R.string.plans,
                    plans.size
                ),
                id = BookmarkType.PLAN.name
            )
            bookmarks += planItems.take(
                n = if (plansExpandedState == ExpandedState.EXPANDED) planItems.size else BookmarkSectionSize
            )
        }
        if (authorItems.isNotEmpty()) {
            bookmarks += BookmarkItem.Header(
                expandedState = authorsExtandedState,
                type = BookmarkType.AUTHOR,
                title = resourcesHelper.getStringWithIntArg(
                    R.string.authors,
                    authors.size
                ),
                id = BookmarkType.AUTHOR.name
            )
            bookmarks += authorItems.take(
                n = if (authorsExtandedState == ExpandedState.EXPANDED) authorItems.size else BookmarkSectionSize
            )
        }

        // The new list replaces the whole content. Later rebuilds without an explicit state read
        // each section's header state back from it.
        setState(BookmarkViewState.Content(bookmarkList = bookmarks))
    }

    // An explicit state wins; otherwise the stored expansion or the header currently shown is reused.
    private fun resolveExpandState(
        count: Int,
        expandedState: ExpandedState?,
        type: BookmarkType
    ) =
        when {
            // A section of at most three items never gets a toggle, even when an explicit state is
            // passed: 3 items with EXPANDED still give NOT_REQUIRED.
            count <= BookmarkSectionSize -> ExpandedState.NOT_REQUIRED
            expandedState != null -> expandedState
            else -> {
                val currentState = currentViewState
                // The stored expansion takes precedence over the shown content only when it is for
                // this section type.
                val currenExpandState = if (expansion?.headerType == type) {
                    with(expansion!!) {
                        headerExpandedState
                    }
                } else {
                    (currentState as? BookmarkViewState.Content)?.findHeaderState(
                        type
                    )
                }
                // COLLAPSED applies when no state is found or the found state is NOT_REQUIRED,
                // e.g. still Loading or the section previously needed no toggle.
                currenExpandState?.takeIf { it != ExpandedState.NOT_REQUIRED } ?: ExpandedState.COLLAPSED
            }
        }

    companion object {
        /**
         * The number of items a collapsed section shows, and the count at or below which a section
         * gets no toggle.
         */
        private const val BookmarkSectionSize = 3

        private fun BookmarkViewState.Content.findHeaderState(
            type: BookmarkType
        ): ExpandedState {
            // Takes the first header of the given type. When the content has no such header, for
            // example because that section was empty, the result is NOT_REQUIRED.
            return bookmarkList
                .filterIsInstance<BookmarkItem.Header>()
                .firstOrNull { item -> item.type == type }
                ?.expandedState ?: ExpandedState.NOT_REQUIRED
        }
    }
}
