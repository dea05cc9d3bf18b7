/*
 * Holds one section: its id, optional title and the rounds it contains.
 */
package tracking2

data class TrackingSection(val id: Int, val title: String?, val rounds: List<TrackingRound>)
