package app.ui.custom

import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel

/**
 * Find a new available plan name.
 */
internal suspend fun EditCustomPlanViewModel.generateUniquePlanName(): String {
    var name: String
    var i = 1
    // With plans 1 and 2 taken this returns "Untitled Plan 3"; at most 1000 names are checked.
    do {
        name = String.format("Untitled Plan %d", i)
    } while (repository.getPlan(name) != null && ++i < 1001)
    if (i == 1001) {
        // If no name could be generated from 1 to 1000, fall back to the first name.
        name = String.format("Untitled Plan %d", 1)
    }
    return name
}
