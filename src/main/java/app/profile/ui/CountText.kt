package app.profile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import color.toColorLong
import com.gartedor.fitness.R
import loyalty.LoyaltyColour

/**
 * A composable function that displays a large text count.
 *
 * The text is displayed in a large, heavy font style. It is centered horizontally and truncated with an ellipsis if it overflows.
 *
 * @param modifier The modifier to be applied to the Text composable.
 * @param count The integer value to be displayed.
 * @param textColor The color of the text.
 */
@Composable
public fun CountText(
    modifier: Modifier = Modifier,
    count: Int,
    textColor: LoyaltyColour,
) {
    // Any Int, negatives included, prints in full through toString. A count too wide for the width
    // is cut with an ellipsis.
    Text(
        text = count.toString(),
        modifier = modifier.fillMaxWidth(),
        color = textColor.toColorLong(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,

        // Keeps the large number on a single line.
        maxLines = 1,
        style = countTextStyle
    )
}

/**
 * Built once at file level so every call shares the same family.
 */
private val countFontFamily = FontFamily(
    Font(R.font.asap_condensebd)
)

/**
 * Line height 76.8 sp is 0.8 × the 96 sp font size, so lines sit tighter than the glyphs. Weight
 * 950 is heavier than standard bold (700).
 */
private val countTextStyle = TextStyle(
    fontSize = 96.sp,
    fontWeight = FontWeight(950),
    fontFamily = countFontFamily,
    lineHeight = 76.8.sp
)
