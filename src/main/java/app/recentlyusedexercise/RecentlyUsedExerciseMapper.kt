/*
 * Builds one new RecentlyUsedCustomExercise per model, copying each field and keeping the input
 * order. An empty input gives an empty list.
 */
package app.recentlyusedexercise

import com.gartedor.fitness.data.customExercise.realmmodel.RecentlyUsedCustomExercise
import exercise.ExerciseModel

fun List<ExerciseModel>.toRealmModels(): ArrayList<RecentlyUsedCustomExercise> {
    val customExercisesRealmModelCollection = ArrayList<RecentlyUsedCustomExercise>(size)
    for (exercise in this) {
        customExercisesRealmModelCollection.add(
            RecentlyUsedCustomExercise().also {
                it.uuid = exercise.id
                it.name = exercise.name
                it.type = exercise.type
                it.bodyAreas = exercise.bodyAreas
                it.topLift = exercise.topLift
                // The model's genderMedia is stored in the Realm object's media field.
                it.media = exercise.genderMedia
                it.transcript = exercise.transcript
            }
        )
    }
    return customExercisesRealmModelCollection
}
