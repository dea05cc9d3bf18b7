/*
 * Holds the base properties of a UI interaction tracking event: four come from the constructor,
 * and init fixes screenName. equals and hashCode both read these five fields.
 */
package tracking

import hashing.HashCombiner

class UiInteractionBaseTrackingProperties(workoutType: String, workoutID: String, creatorName: String, workoutName: String) {
    val screenName: String
    val workoutType: String
    val workoutID: String
    val creatorName: String
    val workoutName: String

    init {
        // Constant for every instance, so it never makes two instances unequal.
        screenName = "workout"
        this.workoutType = workoutType
        this.workoutID = workoutID
        this.creatorName = creatorName
        this.workoutName = workoutName
    }

    /**
     * Field-by-field String equality that returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UiInteractionBaseTrackingProperties) {
            return false
        }
        if (this.screenName != other.screenName) {
            return false
        }
        if (this.workoutType != other.workoutType) {
            return false
        }
        if (this.workoutID != other.workoutID) {
            return false
        }
        if (this.creatorName != other.creatorName) {
            return false
        }
        if (this.workoutName != other.workoutName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Same scheme as the rest-day properties: the screenName hash times 31, then three fields
        // folded through HashCombiner.combine, then workoutName's hash added.
        var result: Int = screenName.hashCode() * 31
        result = HashCombiner.combine(workoutType, result, 31)
        result = HashCombiner.combine(workoutID, result, 31)
        result = HashCombiner.combine(creatorName, result, 31)
        result += workoutName.hashCode()
        return result
    }

    override fun toString(): String {
        return ("UiInteractionBaseTrackingProperties" + "(" +
                "screenName=" + screenName + ", " +
                "workoutType=" + workoutType + ", " +
                "workoutID=" + workoutID + ", " +
                "creatorName=" + creatorName + ", " +
                "workoutName=" + workoutName + ")")
    }
}
