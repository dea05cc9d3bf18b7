/*
 * Builds a LibraryExerciseEntity from a Contentful sync item. The id and timestamps come from its
 * sys block, and each field is read through the app.query helpers. Image and video fields are read
 * as linked sys ids, while garneBex, equipment and bodyArea are read for the en-US locale.
 */
package app.exercise2

import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

/**
 * Callers must handle null. garneBex and equipment may stay null, but name, transcript, type and
 * the four image and motion video ids must all cast to String.
 */
fun ContentfulSimpleSyncItem.toLibraryExercise(): LibraryExerciseEntity? {
    return try {
        /* a missing field or one of another type yields null */
        LibraryExerciseEntity(
            id = sys.id,
            createdAt = sys.createdAt,
            updatedAt = sys.updatedAt,
            name = fields.getValue("name") as String,
            transcript = fields.getValue("transcript") as String,
            rawExerciseType = fields.getValue("type") as String,
            rawGarneBex = fields.getLocalizedValue(
                fieldName = "garneBex",
                locale = "en-US"
            ) as String?,
            femaleMotionVideoId = fields.getSysIdValue("motionVideoFemale") as String,
            maleMotionVideoId = fields.getSysIdValue("motionVideoMale") as String,
            femaleExplanationVideoId = "",
            maleExplanationVideoId = "",
            femaleImageId = fields.getSysIdValue("femaleImage") as String,
            maleImageId = fields.getSysIdValue("maleImage") as String,
            equipmentId = fields.getSysId(
                fieldName = "equipment",
                locale = "en-US"
            ) as String?,
            bodyAreas = fields.getLocalizedValue(
                fieldName = "bodyArea",
                locale = "en-US"
            ) as List<String>?
                ?: emptyList()
        )
    } catch (_: ClassCastException) {
        null
    } catch (_: NullPointerException) {
        // A field value that is null but cast to non-null String ends up here.
        null
    }
}
