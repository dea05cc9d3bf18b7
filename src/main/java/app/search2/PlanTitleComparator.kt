/*
 * Orders content search results by title, using case-sensitive String ordering, for plans.
 */
package app.search2

class PlanTitleComparator: Comparator<SearchResultItem.ContentItem> {
    override fun compare(o1: SearchResultItem.ContentItem, o2: SearchResultItem.ContentItem): Int {
        return compareValues(o1.title, o2.title)
    }

}
