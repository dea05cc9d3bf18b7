package app.settings2

import app.goal.WeightUnit

/**
 * The units the settings screen shows. The app stores one unit system, which height, distance and
 * weight all follow.
 */
data class UserPreferences(
    val heightUnit: WeightUnit,
    val distanceUnit: WeightUnit,
    val weightUnit: WeightUnit,
)
