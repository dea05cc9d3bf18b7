/*
 * Groups the image, movement video and optional explanation video URLs for one presenter of an
 * exercise.
 */
package app.plan4

import java.net.URL

data class ExerciseMedia2(
    val imageUrl: URL,
    val movementVideoUrl: URL,
    val explanationVideoUrl: URL?
) {
    // Printed under the model's plain name.
    override fun toString(): String =
        "ExerciseMedia(imageUrl=$imageUrl, movementVideoUrl=$movementVideoUrl, explanationVideoUrl=$explanationVideoUrl)"
}
