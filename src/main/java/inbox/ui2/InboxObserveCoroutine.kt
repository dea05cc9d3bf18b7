package inbox.ui2

import com.gartedor.inbox.ui.viewmodel.InboxViewModel
import explore.filter.ui.InboxUseCase

suspend fun observeInbox(viewModel: InboxViewModel, items: List<*>) {
    // Builds a new InboxUseCase over the given items on each call.
    viewModel.stateDelegate.resolveSensorResults(
        InboxUseCase(1, viewModel, items)
    )
}
