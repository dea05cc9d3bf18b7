/*
 * Mutable Targets holding only an optional reps count, null by default.
 */
package app.ui.callbacks

class RepsTargets(
    var reps: Int? = null
) : Targets
