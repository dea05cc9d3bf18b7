/*
 * Lays out a workout type card as one centred column whose looks come only from its arguments:
 * selected picks the text colour, hidden the opacity, showDivider the title style and showBadge an
 * extra image. Nothing is remembered between compositions.
 */
package train.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import com.gartedor.resources.R

/**
 * Body of a workout type card: icon, title, description and caption. A hidden card is drawn
 * faded; showBadge adds the celebration badge above the title.
 */
@Composable
fun CardContent(
    selected: Boolean,
    iconId: Int,
    title: String,
    subtitle: String,
    caption: String,
    showBadge: Boolean,
    hidden: Boolean,
    showDivider: Boolean,
) {
    // Only the title and subtitle follow the selection; the caption keeps the muted colour either
    // way.
    val textColor = if (selected) ThemeColors.surfaceLight else ThemeColors.black
    // The alpha covers everything drawn in the column, so badge, icon and all three texts fade
    // together.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (hidden) 0.4f else 1f)
            .padding(Dimens.largeGap.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showBadge) {
            // Drawn before the icon, so the badge sits above it; the null description keeps this
            // decorative image out of accessibility.
            Image(painterResource(R.drawable.ic_celebration_badge), contentDescription = null, modifier = Modifier.size(Dimens.largeGap.dp))
        }
        // The caption doubles as the icon's content description, so screen readers announce it for
        // the icon as well.
        Image(painterResource(iconId), contentDescription = caption, modifier = Modifier.size(Dimens.wideInset.dp))
        Spacer(Modifier.height(Dimens.smallerGap.dp))
        // showDivider only switches the title between subtitle1 and subtitle2; nothing else here
        // reads it.
        Text(title, color = textColor, style = if (showDivider) AppTypography.smallTypography.subtitle1 else AppTypography.smallTypography.subtitle2)
        Text(subtitle, color = textColor, style = AppTypography.smallTypography.body2)
        Text(caption, color = ThemeColors.mutedText, style = AppTypography.smallTypography.caption)
    }
}
