/*
 * Material Shapes for the theme: small and medium corners rounded by 4dp, large corners square.
 */
package app.ui.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object DefaultPadding
{
    val paddingValues = Shapes(
        RoundedCornerShape(4f.dp),
        RoundedCornerShape(4f.dp),
        RoundedCornerShape(0f.dp)
    )
}
