/*
 * Converts a stored saved programme into a plan entity by copying each property straight into a
 * named constructor argument, with no conversion or defaulting.
 */
package app.savedplan

import app.customplan.CustomPlanEntity
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme

fun SavedCustomProgramme.toPlan(): CustomPlanEntity {
    return CustomPlanEntity(
        id = uuid,
        name = name,
        customPlan = actualPlan,
        enabled = isActive,
        weekCount = numberOfDays,
        daysPerWeek = numberOfCompletedDays,
        endDate = completionDate,
        createdAt = prevCompletionDate,
        startDate = startDate
    )
}
