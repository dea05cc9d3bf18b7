package collectionrail

import java.util.Date

/**
 * One row of the CollectionRail table.
 */
class SectionEntry(
    @JvmField val id: String,
    @JvmField val createdAt: Date?,
    @JvmField val updatedAt: Date?,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val rawStyle: String?,
    @JvmField val itemIds: List<String>,
)
