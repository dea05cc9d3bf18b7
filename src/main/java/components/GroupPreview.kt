package components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate

/**
 * A challenge's habit aura: a disc swept through the habits' colours ("#RRGGBB" strings), turned by
 * the user's seed so that each user's aura differs.
 */
@Composable
fun GroupPreview(modifier: Modifier, colors: List<String>, seed: Int) {
    val parsed = remember(colors) {
        colors.mapNotNull { runCatching { Color(android.graphics.Color.parseColor(if (it.startsWith("#")) it else "#$it")) }.getOrNull() }
    }
    if (parsed.size < 2) return
    Canvas(modifier) {
        rotate((seed % 360).toFloat()) {
            drawCircle(Brush.sweepGradient(parsed + parsed.first(), center))
        }
    }
}
