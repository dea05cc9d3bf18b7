/*
 * Carries the properties of a rest-day screen view tracking event: nine come from the constructor
 * and three are fixed in init. Value equality, hash and text form are written out by hand. equals
 * and hashCode read the same twelve fields, so instances that compare equal give the same hash.
 */
package tracking

import hashing.HashCombiner

class RestDayScreenViewTrackingProperties (
    contentCardIndex: String,
    contentCardName: String,
    contentCollection: String,
    contentMaxIndex: String,
    listName: String,
    screenName: String,
    workoutID: String,
    creatorName: String,
    workoutName: String
) {
    val contentInteractionType: String
    val contentCardIndex: String
    val contentCardName: String
    val contentCollection: String
    val contentMaxIndex: String
    val listName: String
    val contentType: String
    val screenName: String
    val workoutID: String
    val workoutType: String
    val creatorName: String
    val workoutName: String

    init {
        // Fixed for every instance, as are contentType and workoutType below, so these three
        // fields never make two instances unequal.
        contentInteractionType = "video"
        this.contentCardIndex = contentCardIndex
        this.contentCardName = contentCardName
        this.contentCollection = contentCollection
        contentType = "rest/educational"
        this.contentMaxIndex = contentMaxIndex
        this.listName = listName
        this.screenName = screenName
        this.workoutID = workoutID
        workoutType = "Rest Day"
        this.creatorName = creatorName
        this.workoutName = workoutName
    }

    /**
     * Compares all twelve fields with String equality and returns false at the first difference;
     * the last check decides the result directly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RestDayScreenViewTrackingProperties) {
            return false
        }
        if (contentInteractionType != other.contentInteractionType) {
            return false
        }
        if (contentCardIndex != other.contentCardIndex) {
            return false
        }
        if (contentCardName != other.contentCardName) {
            return false
        }
        if (contentCollection != other.contentCollection) {
            return false
        }
        if (contentType != other.contentType) {
            return false
        }
        if (contentMaxIndex != other.contentMaxIndex) {
            return false
        }
        if (listName != other.listName) {
            return false
        }
        if (screenName != other.screenName) {
            return false
        }
        if (workoutID != other.workoutID) {
            return false
        }
        if (workoutType != other.workoutType) {
            return false
        }
        if (creatorName != other.creatorName) {
            return false
        }
        return if (workoutName != other.workoutName) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // Seeds with the contentInteractionType hash times 31, then folds each next field through
        // HashCombiner.combine with 31. workoutName's hash is added last without combining. Any
        // field added to or removed from equals must change here too, or equal objects could hash
        // apart.
        var result = contentInteractionType.hashCode() * 31
        result = HashCombiner.combine(contentCardIndex, result, 31)
        result = HashCombiner.combine(contentCardName, result, 31)
        result = HashCombiner.combine(contentCollection, result, 31)
        result = HashCombiner.combine(contentType, result, 31)
        result = HashCombiner.combine(contentMaxIndex, result, 31)
        result = HashCombiner.combine(listName, result, 31)
        result = HashCombiner.combine(screenName, result, 31)
        result = HashCombiner.combine(workoutID, result, 31)
        result = HashCombiner.combine(workoutType, result, 31)
        result = HashCombiner.combine(creatorName, result, 31)
        result += workoutName.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists all twelve fields as name=value pairs, with the three fixed values mixed in among
        // the constructor values.
        return ("RestDayScreenViewTrackingProperties" + "(" +
                "contentInteractionType=" + contentInteractionType + ", " +
                "contentCardIndex=" + contentCardIndex + ", " +
                "contentCardName=" + contentCardName + ", " +
                "contentCollection=" + contentCollection + ", " +
                "contentType=" + contentType + ", " +
                "contentMaxIndex=" + contentMaxIndex + ", " +
                "listName=" + listName + ", " +
                "screenName=" + screenName + ", " +
                "workoutID=" + workoutID + ", " +
                "workoutType=" + workoutType + ", " +
                "creatorName=" + creatorName + ", " +
                "workoutName=" + workoutName + ")")
    }
}
