package app.ui.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes: the tick button's clip and the set inputs' outline. */
object AppShapes {
    /** The tick button's rounded square. */
    val clipShape: Shape = RoundedCornerShape(Dimens.insetTiny.dp)

    val shapes = Shapes(textField = RoundedCornerShape(Dimens.insetTiny.dp))

    /** The shapes of the form controls. */
    class Shapes(val textField: Shape)
}
