/*
 * Defines the app's text styles as fixed TextStyle values, each pairing one font resource with a
 * size, line height and weight. The base styles are built directly. The decorated and regular
 * variants at the end are made with copy() from a base, so they keep its font, size and line
 * height. Object properties initialize in declaration order, so each base must stay above the
 * copies that read it. Line heights are written out rather than computed, so they keep their ratio
 * to size only if both are edited together.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

// Font resources are referenced by their raw resource ids.
object TextStyles {
    /**
     * Headline and title styles use 1.2 times the font size as line height: 56 sp × 1.2 = 67.2 sp
     * here, and 32 × 1.2 = 38.4 sp for titleLarge.
     */
    val headlineLarge =
        TextStyle(
            fontFamily = FontFamily(Font(2131296262)),
            fontSize = 56.sp,
            lineHeight = 67.2.sp,
            fontWeight = FontWeight(800),
        )

    val titleLarge =
        TextStyle(
            fontFamily = FontFamily(Font(2131296262)),
            fontSize = 32.sp,
            lineHeight = 38.4.sp,
            fontWeight = FontWeight(800),
        )

    /**
     * The largest style in the object, at 80 sp, above headlineLarge's 56 sp. Weight 950 is valid
     * because Compose's FontWeight accepts 1 through 1000 and throws outside that range.
     */
    val titleMedium =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 80.sp,
            lineHeight = 96.sp,
            fontWeight = FontWeight(950),
        )

    /**
     * Font(id) declares its file at the default Normal weight, so a request for 700 resolves to
     * that same file, and Compose's default font synthesis may draw it in a synthetic bold.
     */
    val titleSmall =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 44.sp,
            lineHeight = 52.8.sp,
            fontWeight = FontWeight(700),
        )

    /**
     * heading1 to heading9 share one font id and weight 700 and step down from 36 sp to 10 sp.
     * Each keeps its line height at 1.2 × size, for example 36 × 1.2 = 43.2.
     */
    val heading1 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 36.sp,
            lineHeight = 43.2.sp,
            fontWeight = FontWeight(700),
        )

    val heading2 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 32.sp,
            lineHeight = 38.4.sp,
            fontWeight = FontWeight(700),
        )

    val heading3 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 24.sp,
            lineHeight = 28.8.sp,
            fontWeight = FontWeight(700),
        )

    val heading4 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight(700),
        )

    val heading5 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 18.sp,
            lineHeight = 21.6.sp,
            fontWeight = FontWeight(700),
        )

    val heading6 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 16.sp,
            lineHeight = 19.2.sp,
            fontWeight = FontWeight(700),
        )

    val heading7 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 14.sp,
            lineHeight = 16.8.sp,
            fontWeight = FontWeight(700),
        )

    val heading8 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 12.sp,
            lineHeight = 14.4.sp,
            fontWeight = FontWeight(700),
        )

    val heading9 =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 10.sp,
            lineHeight = 12.sp,
            fontWeight = FontWeight(700),
        )

    /**
     * bodyLarge is 40 sp with a 61.6 sp line height, a ratio of 1.54. bodyMedium and bodySmall use
     * 1.4 instead, for example 20 × 1.4 = 28.
     */
    val bodyLarge =
        TextStyle(
            fontFamily = FontFamily(Font(2131296264)),
            fontSize = 40.sp,
            lineHeight = 61.6.sp,
            fontWeight = FontWeight(400),
        )

    val bodyMedium =
        TextStyle(
            fontFamily = FontFamily(Font(2131296264)),
            fontSize = 20.sp,
            lineHeight = 28.sp,
            fontWeight = FontWeight(400),
        )

    val bodySmall =
        TextStyle(
            fontFamily = FontFamily(Font(2131296264)),
            fontSize = 16.sp,
            lineHeight = 22.4.sp,
            fontWeight = FontWeight(400),
        )

    /**
     * Same size and line height as labelLarge; the two differ only in font id and weight, 400 here
     * against 700.
     */
    val exerciseTitle =
        TextStyle(
            fontFamily = FontFamily(Font(2131296264)),
            fontSize = 13.sp,
            lineHeight = 18.2.sp,
            fontWeight = FontWeight(400),
        )

    val labelLarge =
        TextStyle(
            fontFamily = FontFamily(Font(2131296259)),
            fontSize = 13.sp,
            lineHeight = 18.2.sp,
            fontWeight = FontWeight(700),
        )

    val labelMedium =
        TextStyle(
            fontFamily = FontFamily(Font(2131296266)),
            fontSize = 20.sp,
            lineHeight = 28.sp,
            fontWeight = FontWeight(700),
        )

    /**
     * labelSmall differs from buttonLarge only by font id, and from body only by line height, 22.4
     * sp against 25.6 sp.
     */
    val labelSmall =
        TextStyle(
            fontFamily = FontFamily(Font(2131296266)),
            fontSize = 16.sp,
            lineHeight = 22.4.sp,
            fontWeight = FontWeight(700),
        )

    val buttonLarge =
        TextStyle(
            fontFamily = FontFamily(Font(2131296269)),
            fontSize = 16.sp,
            lineHeight = 22.4.sp,
            fontWeight = FontWeight(700),
        )

    /**
     * Built from buttonLarge, so changes to buttonLarge's font, size or weight carry over; only
     * the underline is added.
     */
    val buttonLargeUnderline = buttonLarge.copy(textDecoration = TextDecoration.Underline)

    /**
     * buttonInline and buttonInlineCenter differ only in font id, as do buttonInlineSmall and
     * buttonInlineSmallCenter at 12 sp.
     */
    val buttonInline =
        TextStyle(
            fontFamily = FontFamily(Font(2131296266)),
            fontSize = 14.sp,
            lineHeight = 19.6.sp,
            fontWeight = FontWeight(700),
        )

    val buttonInlineCenter =
        TextStyle(
            fontFamily = FontFamily(Font(2131296269)),
            fontSize = 14.sp,
            lineHeight = 19.6.sp,
            fontWeight = FontWeight(700),
        )

    val buttonInlineCenterUnderline = buttonInlineCenter.copy(textDecoration = TextDecoration.Underline)

    val buttonInlineSmall =
        TextStyle(
            fontFamily = FontFamily(Font(2131296266)),
            fontSize = 12.sp,
            lineHeight = 16.8.sp,
            fontWeight = FontWeight(700),
        )

    val buttonInlineSmallCenter =
        TextStyle(
            fontFamily = FontFamily(Font(2131296269)),
            fontSize = 12.sp,
            lineHeight = 16.8.sp,
            fontWeight = FontWeight(700),
        )

    /**
     * Line height is 1.6 × size, 16 × 1.6 = 25.6 sp, the tallest ratio here; text below returns to
     * 1.2, 14 × 1.2 = 16.8.
     */
    val body =
        TextStyle(
            fontFamily = FontFamily(Font(2131296266)),
            fontSize = 16.sp,
            lineHeight = 25.6.sp,
            fontWeight = FontWeight(700),
        )

    val text =
        TextStyle(
            fontFamily = FontFamily(Font(2131296266)),
            fontSize = 14.sp,
            lineHeight = 16.8.sp,
            fontWeight = FontWeight(700),
        )

    val buttonInlineSmallCenterRegular = buttonInlineSmallCenter.copy(fontWeight = FontWeight(400))
    val buttonInlineCenterRegular = buttonInlineCenter.copy(fontWeight = FontWeight(400))

    val textLineThrough = text.copy(textDecoration = TextDecoration.LineThrough)
    /**
     * Derived from the regular variant, not directly from buttonInlineSmallCenter, so it is weight
     * 400 with a line-through. This style and the underline variant below must stay after
     * buttonInlineSmallCenterRegular.
     */
    val buttonInlineSmallCenterRegularLineThrough =
        buttonInlineSmallCenterRegular.copy(textDecoration = TextDecoration.LineThrough)
    val buttonInlineSmallCenterRegularUnderline =
        buttonInlineSmallCenterRegular.copy(textDecoration = TextDecoration.Underline)
    val bodyLineThrough = body.copy(textDecoration = TextDecoration.LineThrough)
}
