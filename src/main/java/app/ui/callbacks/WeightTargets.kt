/*
 * Mutable Targets holding only an optional weight, null by default.
 */
package app.ui.callbacks

class WeightTargets(
    var weight: Double? = null
) : Targets
