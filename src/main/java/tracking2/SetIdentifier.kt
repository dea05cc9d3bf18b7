/*
 * Locates a set by section, round and set ids plus a step id.
 */
package tracking2

data class SetIdentifier(
    val sectionId: Int,
    val roundId: Int,
    val setId: Int,
    val stepId: String
)
