/*
 * Hands the view model's state delegate an InboxUseCase built from 1, the view model and the
 * items.
 */
package inbox.ui2

import com.gartedor.inbox.ui.viewmodel.InboxViewModel
import explore.filter.ui.InboxUseCase

internal suspend fun observeInbox(viewModel: InboxViewModel, items: List<*>) {
    viewModel.stateDelegate.updateState(
        InboxUseCase(1, viewModel, items)
    )
}
