package app.bookmark.tracking

import content2.ContentRecord

/**
 * Two bookmark lists count as the same when they hold the same content ids and types in the same
 * order, so a re-sent but unchanged list does not load the content again.
 */
class BookmarkEqualityPolicy : (List<ContentRecord>, List<ContentRecord>) -> Boolean {
    override fun invoke(old: List<ContentRecord>, new: List<ContentRecord>): Boolean =
        old.size == new.size && old.indices.all {
            old[it].contentId == new[it].contentId && old[it].contentType == new[it].contentType
        }
}
