/*
 * Models the rows of a bookmark list as a sealed hierarchy: a header row plus workout, author and
 * plan entries, each carrying a string id.
 */
package bookmark

import app.plan4.AuthorType
import app.workout2.ContentType

sealed class BookmarkItem {
    /**
     * Every row subtype overrides this id, and because the class is sealed, a when over
     * BookmarkItem can cover all four subtypes without an else branch.
     */
    abstract val id: String

    data class Header(
        val expandedState: ExpandedState,
        val type: BookmarkType,
        val title: String,
        override val id: String,
    ) : BookmarkItem()

    data class Workout(
        val thumbnailImageUrl: String,
        val title: String,
        val subtitle: String,
        val subtitle2: String?,
        override val id: String,
        val workoutType: ContentType,
    ) : BookmarkItem() {
        // The names the bookmark list adapter binds a workout row by.
        val name get() = title
        /**
         * These getters return the stored fields unchanged, so equals, hashCode and copy still use
         * only the constructor properties.
         */
        val duration get() = subtitle
        val typeName get() = subtitle2
        val imageUrl get() = thumbnailImageUrl
    }

    data class Author(
        val authorType: AuthorType,
        val thumbnailImageUrl: String,
        val title: String,
        override val id: String,
        val specialism: String?,
    ) : BookmarkItem()

    data class Plan(
        val thumbnailImageUrl: String,
        val title: String,
        val subtitle: String,
        val subtitle2: String?,
        override val id: String,
    ) : BookmarkItem()
}
