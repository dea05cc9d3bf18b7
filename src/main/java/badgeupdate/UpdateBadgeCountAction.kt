package badgeupdate

import com.gartedor.inbox.badge.viewmodel.InboxBadgeViewModel

/**
 * Puts an unread count into the badge state: the count as text, or no text when nothing is unread.
 * The inbox stays enabled as the view model says.
 */
class UpdateBadgeCountAction(
    private val viewModel: InboxBadgeViewModel,
    private val count: Int,
) : (InboxBadgeViewModel.State) -> InboxBadgeViewModel.State {
    override fun invoke(state: InboxBadgeViewModel.State): InboxBadgeViewModel.State =
        state.copy(
            isInboxEnabled = viewModel.isEnabled,
            badgeText = if (count > 0) count.toString() else "",
        )
}
