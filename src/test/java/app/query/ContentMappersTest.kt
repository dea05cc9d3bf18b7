/*
 * Builds sync items by hand, with a chosen content type and fields, and checks what the goal and
 * workout mappers make of them. Each field is a map from locale to value, and a link is a nested
 * sys map carrying an entry id, which the mappers read as an id.
 */
package app.query

import app.followalong.difficulty.toWorkout
import app.plan3.toPlanGoalEntity
import com.gartedor.contentful.sync.ContentfulSyncResultJsonAdapter.EntryMetaContentType
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import com.gartedor.contentful.sync.model.EntryReference
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The content sync's mappers read localized fields and links of a sync item (as Moshi parses it: lists are ArrayLists) into the content entities. */
class ContentMappersTest {

    /**
     * Only the content type and the fields vary; the entry metadata is the same for every item.
     */
    private fun item(type: String, fields: Map<String, Any?>) = ContentfulSimpleSyncItem(
        ContentfulSimpleSyncItem.EntryMetaSys("id-1", "Entry", Date(0), Date(1),
            EntryMetaContentType(EntryReference("Link", "ContentType", type))),
        fields,
    )

    private fun en(value: Any?) = mapOf("en-US" to value)
    private fun link(id: String) = en(mapOf("sys" to mapOf("type" to "Link", "linkType" to "Entry", "id" to id)))

    @Test
    fun goalMapsItsLocalizedFieldsAndImageLinkAndIsDroppedWhenAFieldIsMissing() {
        val goal = item("goal", mapOf("title" to en("Strength"), "slug" to en("strength"), "image" to link("img-1")))
            .toPlanGoalEntity()!!
        assertEquals("Strength", goal.title)
        assertEquals("strength", goal.slug)
        assertEquals("img-1", goal.imageId)

        // A missing slug yields null, and so does a title given as the number 3.0, so a wrongly
        // typed field counts as absent.
        assertNull(item("goal", mapOf("title" to en("Strength"), "image" to link("img-1"))).toPlanGoalEntity())
        assertNull(item("goal", mapOf("title" to en(3.0), "slug" to en("s"), "image" to link("i"))).toPlanGoalEntity())
    }

    @Test
    fun workoutNeedsItsExercisesAndFallsBackToEmptyTextAndLists() {
        // The exercises value is an ArrayList, the list type Moshi produces, and the mapper
        // requires its presence.
        val fields = mapOf(
            "name" to en("Push"), "duration" to en(29.9), "exercises" to en(arrayListOf(mapOf("id" to "e1"))),
            "equipment" to en(listOf(mapOf("sys" to mapOf("id" to "eq1")))), "exerciseList" to en(listOf(mapOf("sys" to mapOf("id" to "x1")))),
        )
        val workout = item("athleteWorkout", fields).toWorkout()!!
        assertEquals("Push", workout.name)
        // The duration 29.9 becomes 29, so the mapper truncates instead of rounding.
        assertEquals(29, workout.duration)
        // The overview and bodyArea are absent from fields, so they fall back to empty text and an
        // empty list.
        assertEquals("", workout.overview)
        assertEquals(listOf("eq1"), workout.equipmentIds)
        assertEquals(listOf("x1"), workout.exerciseIds)
        assertEquals(emptyList<String>(), workout.bodyArea)

        // The same fields without exercises yield no workout at all.
        assertNull(item("athleteWorkout", fields - "exercises").toWorkout())
    }
}
