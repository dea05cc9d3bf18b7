/*
 * Turns drag positions into section-relative indices, moves the item in the section's adapter,
 * then reports the section type and the same indices to the callback.
 */
package com.gartedor.fitness.ui.perform

import app.ui.collapse.DragMoveListener
import app.workoutsession.SectionType

private class SectionViewInfoMoveListener(
    private val includeHeader: Boolean,
    private val info: PerformWorkoutFragment.SectionViewInfo,
    private val moveExercise: (SectionType, Int, Int) -> Unit
) : DragMoveListener {

    override fun move(oldPos: Int, targetPos: Int) {
        // With a header in row 0, a drag from 3 to 1 becomes a move from 2 to 0.
        val offset = if (includeHeader) 1 else 0
        val adjustedOldPos = oldPos - offset
        val adjustedTargetPos = targetPos - offset
        info.adapter.moveExercise(adjustedOldPos, adjustedTargetPos)
        moveExercise.invoke(info.sectionType, adjustedOldPos, adjustedTargetPos)
    }
}
