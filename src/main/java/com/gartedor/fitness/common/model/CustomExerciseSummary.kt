/*
 * Read-only view of a user-made exercise: its name, transcript, optional media, top lift, body
 * areas and how it is measured.
 */
package com.gartedor.fitness.common.model

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.TopLift

interface CustomExerciseSummary {
    val uuid: String
    val name: String
    val transcript: String
    val media: GenderExerciseMedia?
    val topLift: TopLift?
    val bodyAreas: List<BodyArea>?
    val type: ExerciseType

}
