/*
 * Composable footer that centres four items across the full width: a 32 dp logo tinted with the
 * provider's icon tint, the footer title as subtitle text, the version name as body text, and a
 * bottom spacer. Colours come from ContentWrapper.defaultProvider, so the composable must run
 * where that provider is available.
 */
package loyalty.profile.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.ContentWrapper
import app.pill.TextComponents
import app.pill.TextModifier
import app.theme.Dimens

@Composable
fun Footer(
    modifier: Modifier = Modifier,
    footerTitle: String,
    versionName: String
) {
    val providers = ContentWrapper.defaultProvider.current
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services treat the logo as decorative.
        Image(
            painter = painterResource(R.drawable.loyalty_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Dimens.logoTopPadding)
                .size(32.dp),
            colorFilter = ColorFilter.tint(providers.iconTint)
        )
        // The caller's modifier applies only to the Column; each text builds a fresh Modifier with
        // the same top padding.
        TextComponents.subtitleText(
            modifier = TextModifier(modifier = Modifier.padding(top = Dimens.textTopPadding)),
            text = footerTitle
        )
        TextComponents.bodyText(
            modifier = TextModifier(modifier = Modifier.padding(top = Dimens.textTopPadding)),
            text = versionName
        )
        Spacer(Modifier.height(Dimens.bottomSpacing))
    }
}
