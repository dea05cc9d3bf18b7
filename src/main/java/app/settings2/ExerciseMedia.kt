/*
 * Extension functions that pick the male or female exercise media for a Gender and map each
 * Gender2 to a fixed integer id.
 */
package app.settings2

import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.model.GenderExerciseMedia

fun GenderExerciseMedia.getExerciseMediaForGender(gender: app.goal.Gender): ExerciseMedia {
    return when (gender) {
        app.goal.Gender.Male -> male
        app.goal.Gender.Female -> female
        // No gender given: the male media, as for a default profile.
        app.goal.Gender.Unknown -> male
    }
}

fun app.goal.Gender2.getStyleResId(): Int {
    return when (this) {
        // Other and PreferNotToSay share one id; because the when is exhaustive, a new Gender2
        // constant will not compile until it is handled here.
        app.goal.Gender2.Other, app.goal.Gender2.PreferNotToSay -> 2132018865
        app.goal.Gender2.Male -> 2132018864
        app.goal.Gender2.Female -> 2132018866
    }
}
