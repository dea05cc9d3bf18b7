/*
 * Returns a layout callback that stores the measured width, minus DEFAULT_SPACING converted to
 * pixels with the given density, in widthState.
 */
package app.onboarding.actions

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment

fun WidthStateUpdater(
  density: androidx.compose.ui.unit.Density,
  widthState: MutableState<Int>
): (LayoutCoordinates) -> Unit {
  return { coordinates ->
    with(density) {
      val paddingPx = ChooseDailyGoalFragment.DEFAULT_SPACING.toPx()
      // For example, a width of 1080 px at density 2 with 16 dp of spacing stores 1048.
      widthState.value = coordinates.size.width - paddingPx.toInt()
    }
  }
}
