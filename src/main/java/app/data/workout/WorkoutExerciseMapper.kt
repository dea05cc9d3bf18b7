/*
 * Converts a synced content item into a WorkoutExerciseEntity. Required fields are read directly
 * from the fields, and optional ones are read from their en-US localized value. Any cast or null
 * failure during reading discards the whole item instead of propagating.
 */
package app.data.workout

import app.query.getLocalizedValueOrNull
import app.query.getSysIdOrNull
import app.query.getSysIdValue
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

// Returns null when a required field is missing or has an unexpected type.
fun ContentfulSimpleSyncItem.toWorkoutExercise(): WorkoutExerciseEntity? {
    return try {
        // Missing optional fields become null, an empty transcript or an empty body-area list, so
        // only the required fields (name, type, both images and both motion videos) can abort the
        // mapping.
        WorkoutExerciseEntity(
            id = sys.id,
            createdAt = sys.createdAt,
            updatedAt = sys.updatedAt,
            name = fields.getValue<String>("name"),
            transcript = getLocalizedValueOrNull<String>("transcript", "en-US", fields) ?: "",
            rawExerciseType = fields.getValue<String>("type"),
            rawGarneBex = getLocalizedValueOrNull<String>("garneBex", "en-US", fields),
            femaleImageId = fields.getSysIdValue("femaleImage"),
            femaleMotionVideoId = fields.getSysIdValue("motionVideoFemale"),
            femaleExplanationVideoId = getSysIdOrNull("explanationVideoFemale", "en-US", fields),
            maleImageId = fields.getSysIdValue("maleImage"),
            maleMotionVideoId = fields.getSysIdValue("motionVideoMale"),
            maleExplanationVideoId = getSysIdOrNull("explanationVideoMale", "en-US", fields),
            equipmentId = getSysIdOrNull("equipment", "en-US", fields),
            bodyAreas = getLocalizedValueOrNull<List<String>>("bodyArea", "en-US", fields) ?: emptyList()
        )
    } catch (_: ClassCastException) {
        // A field with an unexpected type drops just this item rather than throwing to the caller.
        null
    } catch (_: NullPointerException) {
        null
    }
}
