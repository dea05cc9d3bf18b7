/*
 * Converts one synced content item into a PlanEntity, reading each field through the query helpers
 * and returning null if any cast or JSON step fails. The schedule array is written to a JSON
 * string for storage, then parsed back into PlanDay values only to count the plan's days.
 */
package app.plan2

import app.query.getIdentifiersAsList
import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import app.query.getValue
import app.query.parseDate
import com.google.gson.Gson
import com.google.gson.JsonParseException as v_2
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import com.gartedor.contentful.sync.room.plan.PlanDay

fun ContentfulSimpleSyncItem.toPlanEntity(): PlanEntity? {
    // Fields cast with as String, such as name, imageId and authorId, throw on a null or wrongly
    // typed value, and the catches below turn that into a null result.
    return try {
        val gson = Gson()
        /* Schedule is an array of days; convert it to a JSON string. */
        val scheduleJsonString = (getLocalizedValue(
            "schedule", "en-US", this.fields
        ) as ArrayList<*>?)?.let { gson.toJson(it) }

        val workoutIds = getIdentifiersAsList(this.fields, "workoutList")
        // A null schedule string makes fromJson return null, so toList throws and the catch yields
        // an empty list; malformed JSON ends up there too.
        val schedule: List<PlanDay> = try {
            Gson().fromJson(scheduleJsonString, Array<PlanDay>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }

        // Without a readable schedule, the number of days falls back to the workout count.
        val number_of_days = if (schedule.isNotEmpty()) schedule.size else workoutIds.size

        // For example, a 5-day schedule gives numberOfDays 5, while an unreadable schedule with 3
        // workout ids gives 3; repeatForWeeks must arrive as a Double, so 4.0 becomes 4.
        PlanEntity(
            id = sys.id,
            createdAt = sys.createdAt,
            updatedAt = sys.updatedAt,
            name = getValue(
                this.fields, "name"
            ) as String,
            overview = getValue(
                this.fields, "description"
            ) as String,
            tagline = getLocalizedValue(
                "tagline", "en-US", this.fields
            ) as String?,
            quote = getLocalizedValue(
                "quote", "en-US", this.fields
            ) as String?,
            level = getLocalizedValue(
                "level", "en-US", this.fields
            ) as String? ?: "",
            schedule = scheduleJsonString ?: "",
            showNewUntilDate = parseDate(this.fields, "newUntilDate"),
            repeatForWeeks = (getLocalizedValue(
                "repeatForWeeks", "en-US", this.fields
            ) as Double?)?.toInt() ?: 0,
            numberOfDays = number_of_days,
            imageId = getSysIdValue(
                this.fields, "image"
            ) as String,
            heroImageId = getSysIdValue(
                this.fields, "heroImage"
            ) as String,
            heroVideoId = getSysId(
                "heroVideo", "en-US", this.fields
            ) as String?,
            authorId = getSysIdValue(
                this.fields, "author"
            ) as String,
            // this goal ID refers to the goal object
            goalId = getSysId(
                "goal", "en-US", this.fields
            ) as String?,
            workoutIds = workoutIds
        )
    } catch (e: ClassCastException) {
        // Any such failure drops the item instead of storing a partial plan.
        null
    } catch (e: NullPointerException) {
        null
    } catch (e: v_2) {
        null
    }
}
