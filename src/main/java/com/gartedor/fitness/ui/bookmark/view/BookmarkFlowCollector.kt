/*
 * Takes each value from the bookmark flow as a bookmark list and stores it on the view model. It
 * then sets the empty state or publishes the sections, dropping an expansion that has been undone.
 */
package com.gartedor.fitness.ui.bookmark.view

import app.bookmark2.SoftDeleteState
import bookmark.BookmarkListDataModel
import kotlinx.coroutines.flow.FlowCollector

class BookmarkFlowCollector<T>(private val viewModel: BookmarkListViewModel): FlowCollector<T> {
    override suspend fun emit(value: T) {

        value as BookmarkListDataModel
        viewModel.sections = value
        // The screen counts as empty only when all three lists are empty; a single workout is
        // enough to publish.
        if (value.authors.isEmpty() && value.plans.isEmpty() && value.workouts.isEmpty()) {
            viewModel.setState(BookmarkViewState.Empty)
        } else {
            viewModel.publishSections(value)
            // Reset the expansion in case of undo
            if (viewModel.expansion?.softDeleteState == SoftDeleteState.UNDONE) {
                viewModel.expansion = null
            }
        }
    }
}
