package style

import app.theme.TextStyles
import app.ui.style.AppTypography

/** The text styles the challenge cards read: the app's material typography and its extra styles. */
object ThemeTypography {
    val material = AppTypography.smallTypography
    val extra = Extra

    object Extra {
        val secondary = TextStyles.bodySmall
    }
}
