/*
 * Immutable, parcelable copy of an exercise summary that can be passed between Android components;
 * the secondary constructor copies each property of any CustomExerciseSummary one by one.
 */
package com.gartedor.fitness.common.model

import android.os.Parcelable
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.TopLift
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleExercise(override val uuid: String,
    override val name: String,
    override val type: ExerciseType,
    override val bodyAreas: List<BodyArea>?,
    override val topLift: TopLift?,
    override val media: GenderExerciseMedia?,
    override val transcript: String,
) : CustomExerciseSummary, Parcelable {

    /**
     * The list and media objects are shared by reference, not deep-copied.
     */
    constructor(ex: CustomExerciseSummary) :
            this(uuid = ex.uuid,
                    name = ex.name,
                    type = ex.type,
                    bodyAreas = ex.bodyAreas,
                    topLift = ex.topLift,
                    media = ex.media,
                    transcript = ex.transcript)
}
