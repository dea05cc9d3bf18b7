/*
 * Mutable holder for one exercise's summary data, with most fields lateinit, so each must be
 * assigned before it is read or an UninitializedPropertyAccessException is thrown.
 */
package app.exercise3

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia

class ExerciseSummary {
    lateinit var id: String
    lateinit var name: String
    lateinit var description: String
    lateinit var bodyAreas: List<BodyArea>
    lateinit var exerciseType : ExerciseType
    var topLift: TopLift? = null
    var genderMedia: GenderExerciseMedia? = null
    lateinit var imageUrl: String
    /**
     * Starts empty, so unlike the lateinit fields it can be read before assignment.
     */
    var transcript: String = ""
}
