/*
 * Groups a round's set groups under an optional name and a numeric round id.
 */
package tracking2

data class TrackingRound(val roundName: String?, val setGroups: List<TrackingSetGroup>, val roundId: Int) {
    override fun toString(): String = "TrackingRound(roundName=$roundName, setGroups=$setGroups$roundId)"
}
