/*
 * Mutable Targets holding optional reps and weight, both null until set.
 */
package app.ui.callbacks

class RepsAndWeightTargets(
    var reps: Int? = null,
    var weight: Double? = null
) : Targets
