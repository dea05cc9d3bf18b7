/*
 * Holds one rollout assignment as a value compared field by field.
 */
package app.writebuffer

data class RolloutEntryImpl(
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long,
    val rolloutId: String,
    val variantId: String,
) : RolloutEntry
