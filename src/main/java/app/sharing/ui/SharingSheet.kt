package app.sharing.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import profile2.OnActionClicked
import profile2.ProfileActionsState
import ui.profile.sections.ProfileActionSection

/**
 * The profile's actions sheet: one row per action in the state's order, a gap between the groups
 * and a closing divider. A tap sends the action's kind to [onUiEvent] as an [OnActionClicked].
 */
@Composable
fun SharingSheet(uiState: ProfileActionsState, onUiEvent: (Any?) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        uiState.sectionData.forEach { section ->
            when (section) {
                is ProfileActionSection.ProfileActionItem -> Text(
                    text = stringResource(section.title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onUiEvent(OnActionClicked(section.kind)) }
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                )
                ProfileActionSection.SectionSpacer -> Spacer(modifier = Modifier.height(16.dp))
                is ProfileActionSection.Divider -> HorizontalDivider()
            }
        }
    }
}
