/*
 * Records analytics for a tapped bookmark row. The extension launches a BookmarkSelectedCoroutine
 * in the view model's scope. run finds the tapped item by id in the loaded data for its kind and
 * reports the item's id, name and a type label. Nothing is tracked if the data is not loaded, the
 * id is missing, or the item is another kind.
 */
package app.bookmark2

import bookmark.BookmarkItem
import com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** A tapped row is tracked in the view model's scope; the screen navigates on its own. */
fun BookmarkListViewModel.onItemClicked(item: BookmarkItem) {
    viewModelScope.launch { BookmarkSelectedCoroutine(item, this@onItemClicked).run() }
}

class BookmarkSelectedCoroutine(val selectedItem: BookmarkItem, val model: BookmarkListViewModel) {
    suspend fun run() {
        when (selectedItem) {
            is BookmarkItem.Author -> {
                model.bookmarkListData?.authors?.find { it.id == selectedItem.id }?.let {
                    // Only authors repeat the name as the last argument; workouts and plans pass
                    // null there.
                    model.bookmarkTrackingUseCase
                        .trackBookmarkItemSelected(it.id, it.name, "author", it.name)
                }
            }

            is BookmarkItem.Workout -> {
                model.bookmarkListData?.workouts?.find { it.id == selectedItem.id }?.let {
                    model.bookmarkTrackingUseCase.trackBookmarkItemSelected(it.id, it.name, it.workoutType.workoutTypeName(), null)
                }
            }

            is BookmarkItem.Plan -> {
                model.bookmarkListData?.plans?.find { it.id == selectedItem.id }?.let {
                    model.bookmarkTrackingUseCase.trackBookmarkItemSelected(it.id, it.name, "plan", null)
                }
            }

            else -> {}
        }
    }
}
