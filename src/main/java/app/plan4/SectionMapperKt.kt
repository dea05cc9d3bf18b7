package app.plan4

import collectionrail.SectionEntry
import content.ContentType

fun List<SectionEntry>.toSectionList(): List<CollectionRailPreviewDataModel> {
    // One rail per entry, keeping the input order.
    return this.map { sectionEntry ->
        val style = sectionEntry.rawStyle ?: ""
        CollectionRailPreviewDataModel(
            id = sectionEntry.id,
            title = sectionEntry.title,
            subtitle = sectionEntry.subtitle,
            style = ContentType.values().firstOrNull { it.value == style } ?: ContentType.Rail,
            itemsIds = sectionEntry.itemIds
        )
    }
}
