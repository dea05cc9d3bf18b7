/*
 * Turns one synced content item into a WorkoutEntity, or into null when the item cannot be mapped.
 * Field values are read through the app.query helpers, and the three exercise lists are written
 * back to JSON text with Gson. Absent optional values become empty strings, zero or empty lists.
 * Any ClassCastException, NullPointerException or v_2 thrown along the way is caught and ends in
 * null, so a bad field never escapes as an exception.
 */
package app.followalong.difficulty

import app.query.getIdentifiersAsList
import app.query.getIdentifiersList
import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import app.query.getValue
import app.query.parseDate
import com.google.gson.Gson
import com.google.gson.JsonParseException as v_2
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun ContentfulSimpleSyncItem.toWorkout(): WorkoutEntity? {
    return try {
        // One Gson instance serialises all three exercise lists below.
        val gsonBuilder = Gson()

        // The cast checks only that the value is an ArrayList, not the map types inside it. A
        // missing field stays null and so does its JSON, but a value of any other class throws,
        // and then the whole item maps to null.
        val workoutWarmUp = getValue(this.fields, "warmUpExercises") as ArrayList<Map<String, Any>>?
        val warmUpJson = workoutWarmUp?.let { gsonBuilder.toJson(it) }

        val workoutExercises = getValue(this.fields, "exercises") as ArrayList<Map<String, Any>>?
        val workoutExercisesJson = workoutExercises?.let { gsonBuilder.toJson(it) }

        val workoutCooldown = getValue(this.fields, "coolDownExercises") as ArrayList<Map<String, Any>>?
        val cooldownJson = workoutCooldown?.let { gsonBuilder.toJson(it) }

        // The id and both timestamps are copied from sys unchanged.
        val id = this.sys.id
        val createdAt = this.sys.createdAt
        val updatedAt = this.sys.updatedAt
        // A missing name, level, image, hero image or author becomes an empty string, as do overview and environment.
        val name = getValue(this.fields, "name") as String?
        val overview = getLocalizedValue("description", "en-US", this.fields) as String? ?: ""
        val showNew_until = parseDate(this.fields, "newUntilDate")
        // The level stays null here and gets its default when the entity is built. The duration
        // read next is a Double truncated toward zero, so 29.9 becomes 29, and a missing duration
        // becomes 0.
        val workoutLevel = getValue(this.fields, "workoutLevel") as String?
        val workoutDuration = getLocalizedValue("duration", "en-US", this.fields) as Double?
        val duration = workoutDuration?.toInt() ?: 0
        // Exercises are required; without them the item cannot be mapped
        val exercises = workoutExercisesJson!!
        // Intensity, hero video and workout type stay nullable in the entity, unlike the image,
        // hero image and author ids, which fall back to empty strings.
        val intensity = getLocalizedValue("intensity", "en-US", this.fields) as String?
        val imageSysId = getSysIdValue(this.fields, "image") as String?
        val heroSysId = getSysIdValue(this.fields, "heroImage") as String?
        val heroVideo = getSysId("heroVideo", "en-US", this.fields) as String?
        val workoutType = getSysId("workoutType", "en-US", this.fields) as String?
        val workoutAuthor = getSysIdValue(this.fields, "author") as String?
        val env = getLocalizedValue("environment", "en-US", this.fields) as String? ?: ""
        // This cast does not check the element type, and a missing body area list becomes empty.
        val bodyAreas: List<String> = getLocalizedValue("bodyArea", "en-US", this.fields) as List<String>? ?: emptyList()
        val equipment: List<String> = getIdentifiersList("equipment", "en-US", this.fields) ?: emptyList()
        val equipmentFiltersIds: List<String> = getIdentifiersList("equipmentFilters", "en-US", this.fields) ?: emptyList()
        // The exercise id list is passed on exactly as the helper returns it, with no empty-list
        // fallback.
        val exerciseList = getIdentifiersAsList(this.fields, "exerciseList")
        val workoutFormatsIds: List<String> = getIdentifiersList("workoutFormats", "en-US", this.fields) ?: emptyList()

        WorkoutEntity(
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            name = name ?: "",
            overview =  overview,
            showNewUntilDate = showNew_until,
            level = workoutLevel ?: "",
            duration = duration,
            warmupExercisesData = warmUpJson,
            exercisesData = exercises,
            cooldownExercisesData = cooldownJson,
            rawIntensity = intensity,
            imageId = imageSysId ?: "",
            heroImageId = heroSysId ?: "",
            heroVideoId = heroVideo,
            workoutTypeId = workoutType,
            authorId = workoutAuthor ?: "",
            environment = env,
            bodyArea = bodyAreas,
            equipmentIds = equipment,
            equipmentFilterIds = equipmentFiltersIds,
            exerciseIds = exerciseList,
            workoutFormatIds = workoutFormatsIds
        )
    } catch (e: ClassCastException) {
        null
    } catch (e: NullPointerException) {
        // This is also reached through the non-null assertion on the exercises JSON.
        null
    } catch (e: v_2) {
        // v_2 is the import alias for Gson's JsonParseException.
        null
    }
}
