/*
 * Builds a CommunityWorkoutEntity from a Contentful sync item by reading each field by name, with
 * localized fields taken from the "en-US" locale. Optional fields fall back to 0, "" or empty
 * lists, and an item whose fields cannot be read maps to null.
 */
package app.workout.data

import app.query.getIdentifiersAsList
import app.query.getIdentifiersList
import app.query.getLocalizedValue
import app.query.getSysId
import app.query.getSysIdValue
import app.query.getValue
import app.query.parseDate
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem

fun ContentfulSimpleSyncItem.toCommunityWorkout(): CommunityWorkoutEntity? {
    return try {
        // Arguments are positional, so their order must match the entity constructor. Duration
        // arrives as a Double and is truncated, so 45.9 becomes 45.
        CommunityWorkoutEntity(
            this.sys.id,
            this.sys.createdAt,
            this.sys.updatedAt,
            this.fields.getValue("name"),
            this.fields.getValue("authorName"),
            this.fields.getValue("description"),
            this.fields.parseDate("newUntilDate"),
            getLocalizedValue<Double>("duration", "en-US", this.fields)?.toInt() ?: 0,
            this.fields.getValue("workoutLevel"),
            this.fields.getSysIdValue("author"),
            this.fields.getSysIdValue("image"),
            this.fields.getSysIdValue("heroImage"),
            getSysId("heroVideo", "en-US", this.fields),
            this.fields.getSysIdValue("mainVideo"),
            getSysId("workoutType", "en-US", this.fields),
            getLocalizedValue("environment", "en-US", this.fields) ?: "",
            getLocalizedValue("bodyArea", "en-US", this.fields) ?: emptyList(),
            this.fields.getIdentifiersAsList("equipment"),
            getIdentifiersList("equipmentFilters", "en-US", this.fields) ?: emptyList(),
            getLocalizedValue("authorLinks", "en-US", this.fields) ?: emptyList(),
            getIdentifiersList("workoutFormats", "en-US", this.fields) ?: emptyList()
        )
    } catch (ignorable: ClassCastException) {
        // A field holding an unexpected type gives null for the whole item instead of throwing.
        null
    } catch (ignorable: NullPointerException) {
        // A NullPointerException while reading fields also gives null, and any other exception
        // still propagates.
        null
    }
}
