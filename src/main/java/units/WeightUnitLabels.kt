package units

import app.goal.WeightUnit
import app.goal.toCode

/** The label of a weight unit in the settings screen, its short code. */
fun weightUnitLabel(unit: WeightUnit): String = unit.toCode()
