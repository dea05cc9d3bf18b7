/*
 * Keeps one optional list of step ids for each section and uses it to reorder that section's
 * exercise groups in place. saveOrder stores a list, and reorderExerciseGroup applies it. The
 * generated Moshi adapter lets the lists be serialized.
 */
package com.gartedor.fitness.ui.perform

import app.workoutsession.SectionType
import com.gartedor.fitness.common.model.ExerciseGroup
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomOrdering(var warmUpCustomOrder: List<String>? = null, var mainCustomOrder: List<String>? = null, var coolDownCustomOrder: List<String>? = null) {

    fun reorderExerciseGroup(sectionType: SectionType, exerciseGroups: ArrayList<ExerciseGroup>) {
        val stepIdList = when (sectionType) {
            SectionType.WarmUp -> warmUpCustomOrder
            SectionType.Main -> mainCustomOrder
            SectionType.CoolDown -> coolDownCustomOrder
        }

        // A null list means no custom order has been saved, so the groups keep their order.
        if (stepIdList == null) {
            return
        }

        // Each match is moved to the front, working from the end of the list. For example, [A,B,C]
        // with order [C,A] becomes [A,B,C] and then [C,A,B]. Groups not in the list keep their
        // relative order after the listed ones.
        stepIdList.reversed().forEach { stepId ->
            val index = exerciseGroups.indexOfFirst {
                // first() needs every group to have at least one step.
                it.exerciseSteps.first().stepId == stepId
            }

            // Ids with no matching group are skipped.
            if (index >= 0) {
                val item = exerciseGroups.removeAt(index)
                exerciseGroups.add(0, item)
            }
        }
    }

    fun saveOrder(type: SectionType, order: List<String>) {
        when (type) {
            SectionType.WarmUp -> warmUpCustomOrder = order
            SectionType.Main -> mainCustomOrder = order
            SectionType.CoolDown -> coolDownCustomOrder = order
        }
    }
}
