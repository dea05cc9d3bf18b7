/*
 * Lightweight rest-day entry implementing WorkoutItem, keeping its image URL as plain text.
 */
package app.plan4

data class RestDayPreviewDataModel(
    override val id: String,
    override val name: String,
    override val imageUrl: String,
    val tag: String?
) : WorkoutItem
