package app.challenge3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.challenge2.ActiveChallengeUi
import app.ui.style.ThemeColors
import com.gartedor.fitness.R
import style.Dimens

/**
 * The first card of the challenges tab: the active challenge's card, or with none, an invitation
 * whose button starts one.
 */
@Composable
fun ChallengeCard(isDarkMode: Boolean, item: ActiveChallengeUi? = null, onBtnClick: () -> Unit) {
    if (item != null) {
        ChallengeCard(isActive = isDarkMode, challenge = item, onClick = onBtnClick)
        return
    }
    // Drawn as a card of its own, like the active challenge's card, so its title reads on the tab's background.
    Column(Modifier.fillMaxWidth().padding(Dimens.horizontalPadding)
        .background(if (isDarkMode) ThemeColors.primary else ThemeColors.white).padding(Dimens.contentGap)) {
        Text(
            text = stringResource(R.string.challenge_card_title),
            color = if (isDarkMode) ThemeColors.white else ThemeColors.black,
        )
        Button(onClick = onBtnClick, modifier = Modifier.padding(top = Dimens.contentGap)) {
            Text(stringResource(R.string.challenges_start))
        }
    }
}
