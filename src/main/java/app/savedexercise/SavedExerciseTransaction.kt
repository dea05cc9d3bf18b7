/*
 * Builds a saved custom exercise inside a Realm transaction and returns it through a shared
 * Ref.ObjectRef, because execute returns nothing; the caller reads resultHolder.element only after
 * the transaction has run.
 */
package app.savedexercise

import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.MuscleGroupType
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import io.realm.Realm
import kotlin.jvm.internal.Ref

/**
 * Realm transaction that creates a saved custom exercise and stores it in [resultHolder].
 */
class SavedExerciseTransaction(
    private val resultHolder: Ref.ObjectRef<CustomExercise>,
    private val name: String,
    private val muscleGroups: List<MuscleGroupType?>,
    private val exerciseType: ExerciseType
) : Realm.Transaction {

    override fun execute(realm: Realm?) {
        // A null realm fails the !! check with a NullPointerException before any exercise is
        // created.
        resultHolder.element = CustomExercise.create(
            name = name,
            muscleGroups = muscleGroups,
            exerciseType = exerciseType,
            realm = realm!!
        )
    }
}
