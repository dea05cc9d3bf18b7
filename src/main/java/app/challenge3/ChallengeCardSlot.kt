package app.challenge3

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
    Column(Modifier.fillMaxWidth().padding(Dimens.horizontalPadding)) {
        Text(
            text = stringResource(R.string.challenge_card_title),
            color = if (isDarkMode) ThemeColors.white else ThemeColors.black,
        )
        Button(onClick = onBtnClick, modifier = Modifier.padding(top = Dimens.contentGap)) {
            Text(stringResource(R.string.challenges_start))
        }
    }
}
