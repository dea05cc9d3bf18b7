package com.gartedor.fitness.ui.progress

import com.gartedor.fitness.common.db.model.RecordedExercise
import kotlin.math.roundToInt

/**
 * Rounded share of complete associated supersets: 2 of 3 gives 67.
 */
fun RecordedExercise.followingCompletedPercentage(): Int {
    val currentValue = associatedSupersets.count { it.isComplete() }
    val total = associatedSupersets.size.toDouble()
    // An empty list returns 0; 0/0.0 is NaN, which roundToInt throws on.
    return if (total > 0.0) {
        (currentValue / total * 100).roundToInt()
    } else {
        0
    }
}
