/*
 * Orders athlete search results by title, using case-sensitive String ordering.
 */
package app.search2

class AthleteTitleComparator: Comparator<SearchResultItem.AthleteItem> {
    override fun compare(o1: SearchResultItem.AthleteItem, o2: SearchResultItem.AthleteItem): Int {
        return compareValues(o1.title, o2.title)
    }

}
