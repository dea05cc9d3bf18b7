/*
 * A section with an id, optional title and its rounds.
 */
package tracking2

data class Section(
    val id: Int,
    val title: String?,
    val rounds: List<Round>
)
