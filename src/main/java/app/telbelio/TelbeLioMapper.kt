package app.telbelio

import app.customplan.CustomPlanEntity
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia

/**
 * Copies fields one to one with no conversion or defaults, so a new field needs adding here.
 */
fun SavedEvraLia.toPlan(): CustomPlanEntity {
    return CustomPlanEntity(
        uuid = uuid,
        name = name,
        actualPlan = actualPlan,
        isActive = isActive,
        numberOfDays = numberOfDays,
        numberOfCompletedDays = numberOfCompletedDays,
        completionDate = completionDate,
        prevCompletionDate = prevCompletionDate,
        startDate = startDate
    )
}
