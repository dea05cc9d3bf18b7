/*
 * Suspends to fetch the selected habits' colour list, passing null as its argument.
 */
package progress.coroutines

import com.gartedor.gartedor66.progress.viewmodel.GS66CalendarViewModel

suspend fun SelectedHabitsColorListContinuation(viewModel: GS66CalendarViewModel) =
    viewModel.getSelectedHabitsColorList(null)
