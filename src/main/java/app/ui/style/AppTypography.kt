package app.ui.style

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.gartedor.train.R

/**
 *
 * # App Typography
 *
 * ### Label stylings for theming throughout the codebase
 */
object AppTypography
{
    // =========================================================================
    // region Variables
    // =========================================================================

    private val emphasisSmallStyle: FontFamily = FontFamily(
        Font(R.font.montserrat_bold, FontWeight.Bold),
        Font(R.font.montserrat_medium, FontWeight.Medium),
        Font(R.font.montserrat_light, FontWeight.Light),
        Font(R.font.montserrat_thin, FontWeight.Thin),
        Font(R.font.montserrat_italic, FontWeight.Normal, FontStyle.Italic)
    )

    // Both font styles sit above the typographies that read them; moved below, they would still be
    // null when smallTypography is built. This one offers two faces, against five in
    // emphasisSmallStyle.
    private val captionSmallStyle: FontFamily = FontFamily(
        Font(R.font.gotham_bold, FontWeight.Bold),
        Font(R.font.gotham_book, FontWeight.Normal))

    // endregion - variables
    // =========================================================================
    // region Themes
    // =========================================================================

    val smallTypography = Typography(
        h1 = TextStyle(fontSize = 25.sp, fontWeight = FontWeight.Medium, fontFamily = emphasisSmallStyle, letterSpacing = (-0.5).sp),
        h2 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = emphasisSmallStyle),
        h3 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = emphasisSmallStyle),
        h4 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = emphasisSmallStyle, letterSpacing = 0.7.sp),
        h5 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = emphasisSmallStyle, letterSpacing = 0.sp, lineHeight = 19.sp),
        h6 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = emphasisSmallStyle),
        subtitle1 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = captionSmallStyle, lineHeight = 20.sp),
        subtitle2 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = emphasisSmallStyle, letterSpacing = 0.8.sp, lineHeight = 12.19.sp),
        body1 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp),
        body2 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = captionSmallStyle),
        button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = emphasisSmallStyle, letterSpacing = 1.sp))

    // Only the first two entries are given; the other nine slots are passed as null, so those text
    // styles come only from the final integer argument and U3_2.
    val largeTypography = Typography(
        h1 = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Medium, fontFamily = emphasisSmallStyle, lineHeight = 0.sp),
        h2 = TextStyle(fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = captionSmallStyle, lineHeight = 25.sp))

    /** The typography the app's composables read by default, the small one. */
    val typography: Typography get() = smallTypography

    /** The font family of the set rows' column headers. */
    val captionTextStyle: FontFamily get() = captionSmallStyle

    /** The font family of the emphasised labels, the Montserrat faces. */
    val emphasisTextStyle: FontFamily get() = emphasisSmallStyle

    /** The font family that body texts set on their style. */
    val fontFamily: FontFamily get() = captionSmallStyle

    /** The style of the screens' top bar titles (the beta programme's). */
    val title: TextStyle get() = smallTypography.h4

    /** The small typography's body2 style. */
    val body2: TextStyle get() = smallTypography.body2

    /** The small typography's body1 style (the beta feedback text). */
    val body: TextStyle get() = smallTypography.body1

    // endregion - themes
}
