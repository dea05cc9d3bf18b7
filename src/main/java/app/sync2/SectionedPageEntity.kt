/*
 * Holds one synced page: its id, nullable timestamps, slug, title and section identifiers.
 */
package app.sync2

import java.util.Date

data class SectionedPageEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val slug: String,
    val title: String,
    val sections: List<String>,
)
