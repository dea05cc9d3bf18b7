package settingsscreen

import app.goal.WeightUnit
import com.gartedor.fitness.R

/** The string resource naming the height unit of a unit system. */
fun heightUnitLabelRes(unit: WeightUnit): Int = when (unit) {
    WeightUnit.Metric -> R.string.settings_height_unit_metric
    WeightUnit.Imperial -> R.string.settings_height_unit_imperial
}
