/*
 * Builds a FollowAlongWorkoutEntity from a synced Contentful entry, reading each value from the
 * entry's fields through the app.query helpers, with localized values read under en-US. Missing
 * optional text becomes an empty string, missing numbers 0 and missing id or string lists an empty
 * list. A ClassCastException, NullPointerException or Gson JsonParseException raised while
 * building makes the function return null instead of throwing.
 */
package app.obvavex

import com.google.gson.Gson
import com.google.gson.JsonParseException as v_2
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import app.query.getIdentifiersList
import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import app.query.getValue
import app.query.parseDate

fun ContentfulSimpleSyncItem.toFollowAlongWorkoutEntity(): FollowAlongWorkoutEntity? {
    return try {
        // Numbers arrive as Double and are truncated toward zero, so a duration of 30.7 becomes
        // 30; the !! on roundsData throws a NullPointerException when rounds is absent, which the
        // catch turns into null.
        FollowAlongWorkoutEntity(
            id = sys.id,
            createdAt = sys.createdAt,
            updatedAt = sys.updatedAt,
            name = fields.getValue("name"),
            subtitle = fields.getValue("subtitle"),
            overview = getLocalizedValue<String?>("description", "en-US", fields) ?: "",
            showNewUntilDate = fields.parseDate("newUntilDate"),
            level = getLocalizedValue<String?>("workoutLevel", "en-US", fields) ?: "",
            duration = getLocalizedValue<Double?>("duration", "en-US", fields)?.toInt() ?: 0,
            numberOfRounds = getLocalizedValue<Double?>("numberOfRounds", "en-US", fields)?.toInt() ?: 0,
            roundsData = fields.getValue<ArrayList<Any>?>("rounds")?.let { Gson().toJson(it) }!!,
            rawIntensity = getLocalizedValue<String?>("intensity", "en-US", fields),
            imageId = fields.getSysId("image"),
            heroImageId = fields.getSysId("heroImage"),
            heroVideoId = fields.getSysId("heroVideo"),
            introVideoId = fields.getSysId("introVideo"),
            mainVideoId = fields.getSysId("mainVideo"),
            workoutTypeId = getSysIdValue("workoutType", "en-US", fields),
            authorId = fields.getSysId("author"),
            environment = getLocalizedValue<String?>("environment", "en-US", fields) ?: "",
            bodyArea = getLocalizedValue<List<String>?>("bodyArea", "en-US", fields) ?: emptyList(),
            equipmentIds = getIdentifiersList("equipment", "en-US", fields) ?: emptyList(),
            equipmentFilterIds = getIdentifiersList("equipmentFilters", "en-US", fields) ?: emptyList(),
            exerciseImageIds = getIdentifiersList("exerciseImages", "en-US", fields) ?: emptyList(),
            workoutFormatIds = getIdentifiersList("workoutFormats", "en-US", fields) ?: emptyList()
        )
    } catch (classCastException: ClassCastException) {
        // A field whose value has an unexpected type drops the whole entry, and the caller gets
        // null.
        null
    } catch (nullPointerException: NullPointerException) {
        null
    } catch (gsonException: v_2) {
        null
    }
}
