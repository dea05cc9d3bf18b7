/*
 * Page with an id, slug and title and its ordered rail sections.
 */
package app.plan4

data class SectionedPageDataModel(
    val id: String,
    val slug: String,
    val title: String,
    val sections: List<CollectionRailPreviewDataModel>,
)
