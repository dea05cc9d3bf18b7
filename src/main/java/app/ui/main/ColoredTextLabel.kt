/*
 * Draws a colour swatch followed by a text label in one horizontal row. The swatch is a circle
 * filled with the given colour and outlined in the theme's black. The name follows in light-weight
 * body text. Both children are centred vertically, so the label lines up with the middle of the
 * swatch.
 */
package app.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.style.ThemeColors

@Composable
fun ColoredTextLabel(
    color: Color,
    name: String
) {
    val shape = CircleShape
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before the size modifiers, so the circle is 44 dp inside an 8 dp margin on
        // every side, which gives a 60 dp footprint.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .height(44.dp)
                .width(44.dp)
                .background(color, shape)
                .border(1.dp, ThemeColors.black, shape)
        )
        Text(
            text = name,
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Light
        )
    }
}
