package bookmark

/**
 * The sections of the bookmark list; the name is also the section header's id.
 */
enum class BookmarkType {
    WORKOUT,
    PLAN,
    AUTHOR
}
