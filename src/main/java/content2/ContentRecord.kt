/*
 * Records one content item's id, type and the date it was added.
 */
package content2

import java.util.Date

data class ContentRecord(
    val uuid: String,
    val contentId: String,
    val contentType: String,
    val dateAdded: Date
)
