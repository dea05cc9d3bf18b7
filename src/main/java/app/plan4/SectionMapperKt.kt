package app.plan4

import app.section.ContentType
import app.section.SectionEntry

fun List<SectionEntry>.toSectionList(): List<CollectionRailPreviewDataModel> {
    // One rail per entry, keeping the input order.
    return this.map { sectionEntry ->
        val style = sectionEntry.style ?: ""
        CollectionRailPreviewDataModel(
            id = sectionEntry.id,
            title = sectionEntry.title,
            subtitle = sectionEntry.subtitle,
            contentType = ContentType.values().firstOrNull { it.value == style } ?: ContentType.Rail,
            itemIds = sectionEntry.itemsIds
        )
    }
}
