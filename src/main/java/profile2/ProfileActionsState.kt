/*
 * Holds the profile's action sections, which start as an empty list.
 */
package profile2

import ui.profile.sections.ProfileActionSection

data class ProfileActionsState(
    val sectionData: List<ProfileActionSection> = emptyList(),
)
