package ui.profile.sections

import androidx.annotation.StringRes

/**
 * An entry of the profile actions sheet: an action row, a spacer between groups, or the closing
 * divider.
 */
sealed interface ProfileActionSection {
    data class ProfileActionItem(
        @StringRes val title: Int,
        val kind: ActionKind,
    ) : ProfileActionSection {
        enum class ActionKind {
            Rewards,
            PointHistory,
            LoyaltyOverview,
            Events,
            Settings,
            Support,
            Labs,
            Logout,
        }
    }

    data object SectionSpacer : ProfileActionSection

    class Divider : ProfileActionSection
}
