/*
 * Builds a fixed list of rows for the profile actions sheet and writes it into the view model's
 * _uiState. SectionSpacer splits the items into three groups: the loyalty entries, then settings,
 * support and labs, then logout. A Divider comes last.
 */
package ui.profile.actions

import com.gartedor.fitness.R
import com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet.ProfileActionsViewModel
import kotlinx.coroutines.flow.update
import profile2.ProfileActionsState
import ui.profile.sections.ProfileActionSection

class ProfileStateCoroutine(private val viewModel: ProfileActionsViewModel) {

    suspend operator fun invoke() {
        // update may run this lambda more than once if another writer changes the state first, so
        // the list is built inside it on every attempt.
        viewModel._uiState.update {
            // A fresh list on each call means that running this again replaces the previous rows
            // instead of adding to them.
            val sections: MutableList<ProfileActionSection> = mutableListOf()

            sections += ProfileActionSection.ProfileActionItem(
                title = R.string.rewards_title,
                kind = ProfileActionSection.ProfileActionItem.ActionKind.Rewards,
            )

            sections += ProfileActionSection.ProfileActionItem(
                title = R.string.profile_tab_point_history,
                kind = ProfileActionSection.ProfileActionItem.ActionKind.PointHistory,
            )

            sections += ProfileActionSection.ProfileActionItem(
                title = R.string.profile_tab_loyalty_overview,
                kind = ProfileActionSection.ProfileActionItem.ActionKind.LoyaltyOverview,
            )

            sections += ProfileActionSection.ProfileActionItem(
                title = R.string.profile_tab_register_for_events,
                kind = ProfileActionSection.ProfileActionItem.ActionKind.Events,
            )

            // The rows are stored in the order of these add calls, so moving a call moves its row.
            sections.add(ProfileActionSection.SectionSpacer)

            sections.add(
                ProfileActionSection.ProfileActionItem(
                    title = R.string.settings,
                    kind = ProfileActionSection.ProfileActionItem.ActionKind.Settings,
                )
            )

            sections.add(
                ProfileActionSection.ProfileActionItem(
                    title = R.string.profile_tab_support,
                    kind = ProfileActionSection.ProfileActionItem.ActionKind.Support,
                )
            )

            sections.add(
                ProfileActionSection.ProfileActionItem(
                    title = R.string.labs_title,
                    kind = ProfileActionSection.ProfileActionItem.ActionKind.Labs,
                )
            )

            sections.add(ProfileActionSection.SectionSpacer)

            sections.add(
                ProfileActionSection.ProfileActionItem(
                    title = R.string.logout,
                    kind = ProfileActionSection.ProfileActionItem.ActionKind.Logout,
                )
            )

            // Divider is built with a constructor call, unlike SectionSpacer, so each build gets a
            // new instance.
            sections.add(ProfileActionSection.Divider())

            // copy keeps every other field of the current state; only sectionData is replaced with
            // this list.
            it.copy(sectionData = sections)
        }
    }
}
