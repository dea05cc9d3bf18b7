package app.theme

import text.TextStyle
import font.FontWeight
import unit.sp
import font.fontFamilyOf
import resources.loadFont
import style.TextDecoration

// Font resources are referenced by their raw resource ids.
object TextStyles {
    /**
     * All styles are built, and each font loaded, on first access to TextStyles. Styles given the
     * same resource id share one font resource.
     */
    val headlineLarge =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296262)),
            fontSize = sp(56),
            lineHeight = sp(67.2),
            fontWeight = FontWeight(800),
        )

    /**
     * Most headings and titles use a line height of 1.2 × size: 32 × 1.2 = 38.4.
     */
    val titleLarge =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296262)),
            fontSize = sp(32),
            lineHeight = sp(38.4),
            fontWeight = FontWeight(800),
        )

    val titleMedium =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(80),
            lineHeight = sp(52.8),
            fontWeight = FontWeight(950),
        )

    val titleSmall =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(44),
            lineHeight = sp(52.8),
            fontWeight = FontWeight(700),
        )

    val heading1 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(36),
            lineHeight = sp(43.2),
            fontWeight = FontWeight(700),
        )

    val heading2 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(32),
            lineHeight = sp(38.4),
            fontWeight = FontWeight(700),
        )

    val heading3 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(24),
            lineHeight = sp(28.8),
            fontWeight = FontWeight(700),
        )

    val heading4 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(20),
            lineHeight = sp(24),
            fontWeight = FontWeight(700),
        )

    val heading5 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(18),
            lineHeight = sp(21.6),
            fontWeight = FontWeight(700),
        )

    val heading6 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(16),
            lineHeight = sp(19.2),
            fontWeight = FontWeight(700),
        )

    val heading7 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(14),
            lineHeight = sp(16.8),
            fontWeight = FontWeight(700),
        )

    val heading8 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(12),
            lineHeight = sp(14.4),
            fontWeight = FontWeight(700),
        )

    val heading9 =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(10),
            lineHeight = sp(12),
            fontWeight = FontWeight(700),
        )

    /**
     * Line height here is 1.54 × size: 40 × 1.54 = 61.6.
     */
    val bodyLarge =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296264)),
            fontSize = sp(40),
            lineHeight = sp(61.6),
            fontWeight = FontWeight(400),
        )

    /**
     * Most body, label and button styles use 1.4 × size: 20 × 1.4 = 28, 13 × 1.4 = 18.2.
     */
    val bodyMedium =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296264)),
            fontSize = sp(20),
            lineHeight = sp(28),
            fontWeight = FontWeight(400),
        )

    val bodySmall =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296264)),
            fontSize = sp(16),
            lineHeight = sp(22.4),
            fontWeight = FontWeight(400),
        )

    val exerciseTitle =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296264)),
            fontSize = sp(13),
            lineHeight = sp(18.2),
            fontWeight = FontWeight(400),
        )

    /**
     * Same size and line height as exerciseTitle; differs in font resource and weight.
     */
    val labelLarge =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296259)),
            fontSize = sp(13),
            lineHeight = sp(18.2),
            fontWeight = FontWeight(700),
        )

    val labelMedium =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296266)),
            fontSize = sp(20),
            lineHeight = sp(28),
            fontWeight = FontWeight(700),
        )

    val labelSmall =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296266)),
            fontSize = sp(16),
            lineHeight = sp(22.4),
            fontWeight = FontWeight(700),
        )

    val buttonLarge =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296269)),
            fontSize = sp(16),
            lineHeight = sp(22.4),
            fontWeight = FontWeight(700),
        )

    /**
     * Derived by copy, so it keeps every attribute of buttonLarge except the decoration. It must
     * be declared after buttonLarge, since initializers run in order.
     */
    val buttonLargeUnderline = buttonLarge.copy(textDecoration = TextDecoration.Underline)

    val buttonInline =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296266)),
            fontSize = sp(14),
            lineHeight = sp(19.6),
            fontWeight = FontWeight(700),
        )

    /**
     * Differs from buttonInline only in font resource; the other Center styles pair with their
     * non-Center forms the same way.
     */
    val buttonInlineCenter =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296269)),
            fontSize = sp(14),
            lineHeight = sp(19.6),
            fontWeight = FontWeight(700),
        )

    val buttonInlineCenterUnderline = buttonInlineCenter.copy(textDecoration = TextDecoration.Underline)

    val buttonInlineSmall =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296266)),
            fontSize = sp(12),
            lineHeight = sp(16.8),
            fontWeight = FontWeight(700),
        )

    val buttonInlineSmallCenter =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296269)),
            fontSize = sp(12),
            lineHeight = sp(16.8),
            fontWeight = FontWeight(700),
        )

    /**
     * Line height is 1.6 × size: 16 × 1.6 = 25.6.
     */
    val body =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296266)),
            fontSize = sp(16),
            lineHeight = sp(25.6),
            fontWeight = FontWeight(700),
        )

    val text =
        TextStyle(
            fontFamily = fontFamilyOf(loadFont(2131296266)),
            fontSize = sp(14),
            lineHeight = sp(16.8),
            fontWeight = FontWeight(700),
        )

    /**
     * Only the weight changes to 400; font, size and line height come from the bold base style.
     * These lines sit after text and the Center styles because each copy reads an already
     * initialized value.
     */
    val buttonInlineSmallCenterRegular = buttonInlineSmallCenter.copy(fontWeight = FontWeight(400))
    val buttonInlineCenterRegular = buttonInlineCenter.copy(fontWeight = FontWeight(400))

    val textLineThrough = text.copy(textDecoration = TextDecoration.LineThrough)
    /**
     * Built from the regular variant, so it is weight 400 with strikethrough.
     */
    val buttonInlineSmallCenterRegularLineThrough =
        buttonInlineSmallCenterRegular.copy(textDecoration = TextDecoration.LineThrough)
    val buttonInlineSmallCenterRegularUnderline =
        buttonInlineSmallCenterRegular.copy(textDecoration = TextDecoration.Underline)
    val bodyLineThrough = body.copy(textDecoration = TextDecoration.LineThrough)
}
