/*
 * A round of a section with optional name, set groups and id.
 */
package tracking2

data class Round(
    val roundName: String?,
    val setGroups: List<SetGroup>,
    val id: Int
)
