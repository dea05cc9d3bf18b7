/*
 * Maps section entries to rail previews, in the same order, resolving each entry's style name.
 */
package app.plan4

import collectionrail.SectionEntry
import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType

fun List<SectionEntry>.toSectionList(): List<CollectionRailPreviewDataModel> {
    return this.map { sectionEntry ->
        val style = sectionEntry.rawStyle ?: ""
        // Style matches an enum constant's name ignoring case, so "rail" gives Rail; a null or
        // unknown style falls back to Rail.
        CollectionRailPreviewDataModel(
            id = sectionEntry.id,
            title = sectionEntry.title,
            subtitle = sectionEntry.subtitle,
            style = ContentType.values().firstOrNull { it.name.equals(style, ignoreCase = true) } ?: ContentType.Rail,
            itemsIds = sectionEntry.itemIds
        )
    }
}
