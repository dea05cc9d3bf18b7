/*
 * A WorkoutDay carrying only an id, a name and an optional author image. All three of its exercise
 * group lists are always empty.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.WorkoutDay

data class FollowAlongDay(
    override val id: String,
    override val name: String,
    val author: AuthorImageDataModel?
) : WorkoutDay {
    /**
     * These are getters rather than constructor properties, so the data class's equals, hashCode
     * and copy ignore them.
     */
    override val coolDownExerciseGroups: List<ExerciseGroup>
        get() = emptyList()
    override val exerciseGroups: List<ExerciseGroup>
        get() = emptyList()
    override val warmUpExerciseGroups: List<ExerciseGroup>
        get() = emptyList()
}
