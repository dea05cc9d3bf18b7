/*
 * Groups a list of sets under an integer id.
 */
package tracking2

data class SetGroup (
    val id: Int,
    val sets: List<Set>
)
