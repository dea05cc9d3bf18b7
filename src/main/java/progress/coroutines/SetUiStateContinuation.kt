/*
 * Suspends to call setUIState with null instead of a challenge.
 */
package progress.coroutines

import com.gartedor.gartedor66.progress.viewmodel.GS66CalendarViewModel

suspend fun SetUiStateContinuation(viewModel: GS66CalendarViewModel) =
    viewModel.setUIState(null)
