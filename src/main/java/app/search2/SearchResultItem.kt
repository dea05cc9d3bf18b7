/*
 * Models one search result. Every item has a kind, thumbnail URL, title and id. Content items add
 * a subtitle and an optional detail, while athlete items fix their kind to Athlete.
 */
package app.search2

import app.plan4.AuthorType

abstract class SearchResultItem(val type: SearchItemPlan, val thumbnailImageUrl: String, val title: String, val id: String) {

    class ContentItem(
        type: SearchItemPlan,
        thumbnailImageUrl: String,
        title: String,
        val subtitle: String,
        val detail: String?,
        id: String,
    ): SearchResultItem(type, thumbnailImageUrl, title, id)

    class AthleteItem(
        val authorType: AuthorType,
        thumbnailImageUrl: String,
        title: String,
        id: String,
        val description: String?,
    ): SearchResultItem(SearchItemPlan.Athlete, thumbnailImageUrl, title, id)
}
