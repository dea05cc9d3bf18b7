package systemui

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/** Paints the status and navigation bars in [color], with dark icons when [darkIcons]. */
fun setSystemBarsColor(controller: SystemUiController, color: Color, darkIcons: Boolean) {
    controller.setSystemBarsColor(color, darkIcons)
}
